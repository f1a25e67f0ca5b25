/*
 * Runs one of four message or permission callbacks, picked by matchid. The three refs change type
 * from branch to branch, and each is cast only inside the branch that uses it. Kinds 1 and 2 both
 * pass a message's text and sender to the same four-argument handler, tagged "expense" or "event".
 * Kind 0 closes a report dialog and submits the report, and any other kind launches a permission
 * request.
 */
package app.chat.presentation

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import app.solronix.core.model.Message
import app.solronix.onboarding.PermissionEntry
import app.chat.presentation.ChatInfoViewModel as ReportViewModel

/** Parameterless callbacks on messages and permissions; [matchid] selects which one runs. */
internal class MessageAction(
    private val callbackRef: Any,
    private val messageRef: Any,
    private val stateRef: Any,
    private val matchid: Int,
) : () -> Unit {

    override fun invoke() {
        when (matchid) {
            // Hides the dialog before submitting the report given in messageRef.
            0 -> {
                (stateRef as MutableState<Boolean>).value = false
                (callbackRef as ReportViewModel).submitReport(messageRef as String)
            }
            // Clears the selection before passing the message on as an expense.
            1 -> {
                (callbackRef as ChatViewModel).setSelected(null)
                val msg = stateRef as Message
                // A missing text or sender id becomes an empty string, but senderName stays
                // nullable to match the handler's String? parameter.
                val text = msg.text ?: ""
                val senderId = msg.senderId ?: ""
                val senderName = msg.senderName
                (messageRef as (String, String, String?, String) -> Unit).invoke("expense", text, senderName, senderId)
            }
            // Stores the message id in the shared state first, then passes the message on as an
            // event.
            2 -> {
                val msg = callbackRef as Message
                val vidStr = msg.id
                (stateRef as MutableState<String>).value = vidStr
                val text = msg.text ?: ""
                val senderId = msg.senderId ?: ""
                val senderName = msg.senderName
                (messageRef as (String, String, String?, String) -> Unit).invoke("event", text, senderName, senderId)
            }
            else -> {
                // Records which permission was asked for before the launcher starts the request.
                val req = callbackRef as PermissionEntry
                (stateRef as MutableState<String?>).value = req.permission
                (messageRef as ActivityResultLauncher<String>).launch(req.permission)
            }
        }
    }
}
