package app.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.solronix.ui2.DailyUiState
import app.solronix.ui2.ScreenContent2

/** The Today hub's (HomeListContent's) load error row, kind 2: the first-commit ScreenContent2, [error] with Retry ([onRetry]), shown once loading ended. */
fun SettingsSectionContent2(kind: Int, error: String, onRetry: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    ScreenContent2(error, onRetry, DailyUiState(loading = false))
}
