/*
 * Builds the body of an error card: a title line over a retry button that calls the interactor's
 * refresh. The button reads agendaState on each recomposition, so it stays disabled for as long as
 * the DailyUiState reports busy, which blocks repeated refreshes while one is running.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class CardContent(
    private val title: String,
    private val itemActions: ChatInteractor,
    private val agendaState: MutableState<DailyUiState>,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        val agendaState = agendaState
        val itemActions = itemActions
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title)
            // Keyed on itemActions, so the retry callback is rebuilt only when the interactor
            // changes, not on every recomposition.
            // SupplierTask kind 5 (serialization, out): the interactor's refresh.
            val onRetry: () -> Unit = remember(itemActions) { { itemActions.refresh() } }
            // enabled is read from agendaState.value during composition, so a change to busy
            // recomposes this button without rebuilding the retry callback.
            OutlinedButton(
                onClick = onRetry,
                enabled = !agendaState.value.busy,
                content = ActionButtonLambdas.retryButton
            )
        }
    }
}
