/*
 * Shows the record details inside the screen padding plus 16dp, and adds a not-available note once
 * loading has finished.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun RecordNotFoundContent(
    padding: PaddingValues,
    viewModel: DailyLifeViewModel,
    itemsState: MutableState<DailyUiState>,
) {
  Column(modifier = Modifier.padding(padding).padding(16.dp)) {
    RecordDetails(itemsState.value, viewModel)
    // The note stays hidden while loading, so the screen does not report the record as missing
    // before the load ends.
    if (!itemsState.value.loading) {
      Text(text = "Record not available. Refresh or return to your list.")
    }
  }
}
