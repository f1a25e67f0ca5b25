package app.settings

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.solronix.ui2.DailyLifeViewModel
import app.solronix.ui2.DailyUiState

/** DailyLifeListContent's first row: the daily-life view model's message (a failed read or save), while it holds one. */
@Composable
fun ListHeader(viewModel: DailyLifeViewModel, itemsState: MutableState<DailyUiState>) {
    itemsState.value.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
}
