/*
 * Builds the delete, copy and forward entries of a message selection menu. Each composition reads
 * the current messages and the selected ids from shared mutable state. Each entry's enabled flag
 * is derived from that selection. Each click lambda is remembered per callback, so it is rebuilt
 * only when that callback changes.
 */
package app.chat.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.solronix.core.model.Message

class MessageMenuContent(private val onDelete: () -> Unit, private val onCopy: () -> Unit, private val onForward: () -> Unit, private val messagesState: MutableState<ChatUiState>, private val selectedIdsState: MutableState<Set<String>>, private val menuOpenState: MutableState<Boolean>) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val messages: List<Message> = messagesState.value.messages
        val selectedIds: Set<String> = selectedIdsState.value as Set<String>
        // Delete is enabled only if at least one selected message has non-blank text. For example,
        // selecting two messages whose text is null leaves it disabled.
        val canDeleteAny: Boolean = messages.any { message ->
            val messageId: String = message.id
            selectedIds.contains(messageId) && !message.text.isNullOrBlank()
        }
        // Each action also closes the menu
        val deleteClick = remember(onDelete) {
            {
                // The menu flag is cleared before the callback runs, so the menu is already marked
                // closed when the action starts.
                menuOpenState.value = false
                onDelete()
            }
        }
        DropdownMenuItem(text = ChatScreenSingletons.deleteText, onClick = deleteClick, enabled = canDeleteAny)
        // Copy requires exactly one selected id. A selection of zero or two disables it.
        val canCopy: Boolean = selectedIds.size == 1
        val copyClick = remember(onCopy) {
            {
                menuOpenState.value = false
                onCopy()
            }
        }
        DropdownMenuItem(text = ChatScreenSingletons.copyText, onClick = copyClick, enabled = canCopy)
        // Forward accepts any non-empty selection, whether or not the messages have text.
        val canForward: Boolean = !selectedIds.isEmpty()
        val forwardClick = remember(onForward) {
            {
                menuOpenState.value = false
                onForward()
            }
        }
        DropdownMenuItem(text = ChatScreenSingletons.forwardText, onClick = forwardClick, enabled = canForward)
    }

}
