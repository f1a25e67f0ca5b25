/*
 * Bundles four small no-argument actions behind one function type. Two values are captured
 * untyped, and invoke casts them by kind, so a caller must pass the types its branch expects or
 * the cast throws ClassCastException. Kind 0 starts a reply, 1 hands a dated record to the
 * calendar app, and 2 leaves a group. Any other kind clears a boolean state and then runs a
 * callback.
 */
package app.chat.presentation

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.solronix.core.model.DailyRecord
import app.solronix.core.model.Message
import groups.GroupDetailViewModel
import groups.leaveGroup
import kotlinx.coroutines.launch
import java.time.Instant

/** Several small actions sharing one class; [kind] selects which one runs on the captured values. */
@Suppress("UNCHECKED_CAST")
class ChatActionLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = first as ChatViewModel
                viewModel.startReply(second as Message)
                // The selection is cleared only after the reply has been started from it.
                viewModel.setSelectedMessage(null)
            }
            1 -> {
                val context = first as Context
                val record = second as DailyRecord
                val scheduledAt = record.dueAt
                if (scheduledAt != null) {
                    // A timestamp that is not an ISO-8601 instant gives null here, and the branch
                    // then does nothing instead of throwing.
                    val startMillis = runCatching { Instant.parse(scheduledAt).toEpochMilli() }.getOrNull()
                    if (startMillis != null) {
                        // Opens the calendar's new-event screen with a one-hour event.
                        val intent = Intent("android.intent.action.INSERT")
                        intent.data = CalendarContract.Events.CONTENT_URI
                        intent.putExtra("title", record.title)
                        intent.putExtra("description", record.note)
                        intent.putExtra("beginTime", startMillis)
                        intent.putExtra("endTime", startMillis + 3600000L)
                        // runCatching swallows a failed launch, such as no activity being able to
                        // handle the insert.
                        runCatching { context.startActivity(intent) }
                    }
                }
            }
            2 -> {
                val viewModel = first as GroupDetailViewModel
                val onLeft = second as () -> Unit
                // The leave runs in a coroutine on the view model's scope, so it is cancelled if
                // that scope is cleared.
                viewModel.viewModelScope.launch { viewModel.leaveGroup(onLeft) }
            }
            else -> {
                (second as MutableState<Boolean>).value = false
                (first as () -> Unit).invoke()
            }
        }
    }
}
