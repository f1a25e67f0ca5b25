/*
 * Groups six click actions behind one callable and picks the branch by kind; each branch casts
 * first and second to its expected types, so the caller must pair kind and arguments.
 */
package app.crash

import android.content.Context
import androidx.compose.runtime.MutableState
import app.chat.presentation.ChatUiState
import recovery.ResetPasswordViewModel
import app.solronix.core.model.Message
import app.solronix.core.model.SafetyCheckIn
import app.solronix.ui2.SafeViewModel
import app.settings.NotificationInboxViewModel
import app.chat.presentation.text
import app.settings.markRead
import app.solronix.ui2.resolveCheckIn

// Several `() -> Unit` actions in one class; [kind] selects which one runs.
class ScreenAction(
    private val kind: Int,
    private val first: Any,
    private val second: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                CrashReportStore.clear(first as Context)
                (second as MutableState<String?>).value = null
            }
            1 -> {
                // A null token is sent as an empty string rather than skipped.
                val token = (second as String?).orEmpty()
                (first as ResetPasswordViewModel).submitPasswordReset(token)
            }
            // Sends the current chat text with false as the flag argument.
            2 ->
                (first as (String, Boolean) -> Unit)(
                    (second as MutableState<ChatUiState>).value.text,
                    false,
                )
            3 -> {
                // Snapshot of the selected message; when it is null nothing is called.
                val message = (second as MutableState<Message?>).value
                if (message != null) {
                    (first as (Message) -> Unit)(message)
                }
            }
            // Resolves the check-in with the fixed status "safe"; every kind other than 0 to 4
            // marks read the set held in state at click time.
            4 ->
                (first as SafeViewModel).resolveCheckIn(second as SafetyCheckIn, "safe")
            else ->
                (first as NotificationInboxViewModel).markRead(
                    (second as MutableState<Set<String>>).value
                )
        }
    }
}
