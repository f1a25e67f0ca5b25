/*
 * Casts the three untyped constructor values to whatever the chosen kind needs and runs that
 * action, returning Unit for kinds 0 and 1 and a new Compose state otherwise. Values that don't
 * match the kind make the casts throw. Any kind other than 0 or 1 takes the title branch.
 */
package app.chat.presentation

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.chat.ui.PickedContact
import app.solronix.core.model.DailyRecord
import app.solronix.core.model.Message
import app.solronix.ui2.CategoryLabels

/**
 * Runs one of several chat actions, chosen by [kind]:
 * 0 pushes a message as a note, 1 calls a picked contact,
 * 2 creates the state holding a record's display title.
 */
class ChatActionRunner(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : () -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                (first as ChatViewModel).selectMessage(null)
                val message = third as Message
                val summary = message.summary ?: ""
                val content = message.text ?: ""
                (second as (String, String, String?, String) -> Unit).invoke("note", summary, message.id, content)
                return Unit
            }
            1 -> {
                val contact = second as PickedContact
                // The number is passed only while the boolean state is true; otherwise the
                // callback gets null.
                val number = if ((third as State<Boolean>).value) contact.phoneNumber else null
                (first as (String, String?) -> Unit).invoke(contact.name, number)
                return Unit
            }
            else -> {
                val record = first as DailyRecord?
                var title = ""
                val recordTitle = record?.title
                // A stored title wins; otherwise only the four listed types get a derived title,
                // and other types keep it empty.
                if (recordTitle == null) {
                    val type = second as String
                    if (listOf("task", "event", "expense", "reminder").contains(type)) {
                        val label = CategoryLabels.labels[type] ?: "Record"
                        val text = third as String
                        // Collapse whitespace and keep at most 160 characters.
                        title = Regex("\\s+").replace(text, " ").trim().take(160)
                        // Text of only spaces collapses to "", so the category label, or "Record"
                        // without one, is used.
                        if (title.isBlank()) {
                            title = label
                        }
                    }
                } else {
                    title = recordTitle
                }
                return mutableStateOf(title)
            }
        }
    }
}
