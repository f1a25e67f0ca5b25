/*
 * Picks the save button's label: saving in progress wins over review mode, which wins over the
 * plain save text.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
private fun RowScope.SaveButtonContent(reviewMode: Boolean, state: MutableState<DailyUiState>) {
    Text(if (state.value.saving) "Saving…" else if (reviewMode) "Review & save" else "Save record")
}
