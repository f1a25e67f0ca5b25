/*
 * Builds the call history overflow menu items inside a Compose column, using a CallViewModel and
 * two visibility states that the caller owns. The refresh item always appears. The clear-history
 * item appears only when the session list is non-empty.
 */
package app.calls2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.solronix.core.model.CallSession

class CallDropdownMenuContent(
    private val viewModel: CallViewModel,
    private val sessions: List<CallSession>,
    private val showSheetState: MutableState<Boolean>,
    private val showDeleteState: MutableState<Boolean>,
) {
    @Composable
    fun ColumnScope.Content() {
        DropdownMenuItem(
            text = { CallHistoryLambdas.refreshLabel() },
            onClick = {
                showSheetState.value = false
                viewModel.resetCallState()
            },
        )
        // With no sessions the clear-history item is left out entirely. Its click handler is a
        // PairResetAction built from both visibility states with kind 0.
        if (sessions.isNotEmpty()) {
            DropdownMenuItem(
                text = { CallHistoryLambdas.clearHistoryLabel() },
                onClick = PairResetAction(
                    showSheetState,
                    showDeleteState,
                    0
                ) as () -> Unit,
            )
        }
    }
}
