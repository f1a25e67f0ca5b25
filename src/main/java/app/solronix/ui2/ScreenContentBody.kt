package app.solronix.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/** ScreenContent2's card body: the first-commit RefreshErrorCard under the parameter names ScreenContent2 gives it. */
@Composable
internal fun ColumnScope.ScreenContentBody(title: String, onClick: () -> Unit, uiState: DailyUiState) = RefreshErrorCard(title, onClick, uiState)
