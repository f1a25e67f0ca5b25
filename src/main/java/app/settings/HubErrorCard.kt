package app.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.solronix.ui2.DailyUiState
import app.solronix.ui2.RefreshErrorCard

/** The Today hub's (HomeListContent's) load error row, kind 2: [error] with Retry ([onRetry]), shown once loading ended. */
fun SettingsSectionContent2(kind: Int, error: String, onRetry: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    Card(Modifier.fillMaxWidth()) { RefreshErrorCard(error, onRetry, DailyUiState(loading = false)) }
}
