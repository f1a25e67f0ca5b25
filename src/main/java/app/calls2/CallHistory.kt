/*
 * Shows one call-history row whose trailing button opens a dropdown of per-call actions. The
 * menu's open state lives in a remembered boolean that the button, the dismiss action and every
 * item change through setMenuExpanded, and callSummary gives the row's second line.
 */
package app.calls2

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.solronix.core.model.CallSession
import app.solronix.core.model.CallType

/**
 * Both opening and closing the row's menu go through here, so the menu state has a single writer.
 */
fun setMenuExpanded(state: MutableState<Boolean>, expanded: Boolean) {
    state.value = expanded
}

/** "Outgoing video call · missed". */
fun callSummary(call: CallSession): String =
    (if (call.isOutgoing) "Outgoing " else "Incoming ") + (if (call.type == CallType.VIDEO) "video" else "voice") + " call · " + call.status.name.lowercase()

/** One call of the history: its peer and summary, and a menu to call back, message, see its details or remove its record. */
@Composable
fun CallItem(call: CallSession, onMessage: () -> Unit, onVoiceCall: () -> Unit, onVideoCall: () -> Unit, onRemove: () -> Unit, onDetails: () -> Unit) {
    // Remembered per row and false at first, so each row's menu starts closed and stays as set
    // across recompositions.
    val menu = remember { mutableStateOf(false) }
    // Wraps an item's action so the menu closes before the action runs; picking Message sets the
    // state to false, then calls onMessage.
    val pick = { action: () -> Unit -> { setMenuExpanded(menu, false); action() } }
    ListItem(
        headlineContent = { Text(call.peerName ?: "Unknown") },
        supportingContent = { Text(callSummary(call)) },
        trailingContent = {
            IconButton({ setMenuExpanded(menu, true) }, content = CallScreenContent.callOptionsTitle)
            // Dismissing the menu closes it through StateResetAction2 kind 0.
            @Suppress("UNCHECKED_CAST")
            DropdownMenu(menu.value, remember(menu) { StateResetAction2(menu, 0) } as () -> Unit) {
                // The items appear top to bottom in this order, and each closes the menu through
                // pick before its callback runs.
                DropdownMenuItem(CallScreenContent.voiceCallLabel, pick(onVoiceCall))
                DropdownMenuItem(CallScreenContent.videoCallLabel, pick(onVideoCall))
                DropdownMenuItem(CallScreenContent.messageLabel, pick(onMessage))
                DropdownMenuItem(CallScreenContent.callDetailsLabel, pick(onDetails))
                DropdownMenuItem(CallScreenContent.removeRecordLabel, pick(onRemove))
            }
        },
    )
}
