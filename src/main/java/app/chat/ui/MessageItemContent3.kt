/*
 * Renders one message as a clickable list item. Tapping it writes that message into the shared
 * selection state, and the same state is handed to the trailing toggle.
 */
package app.chat.ui

import androidx.compose.foundation.clickable
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.solronix.core.model.Message

@Composable
fun MessageItemContent3(messages: List<Message>, selectedMessageState: MutableState<Message?>, index: Int) {
    // The index must be within the list's bounds, or this throws IndexOutOfBoundsException.
    val message = messages[index]
    // The click lambda is rebuilt only when the message changes. The trailing Unit gives it the ()
    // -> Unit type that clickable expects.
    val openSheet = remember(message) {
        {
            selectedMessageState.value = message
            Unit
        }
    }
    ListItem(
        headlineContent = { MessageHeadline(message) },
        modifier = Modifier.clickable(onClick = openSheet),
        supportingContent = { MessagePreview(message) },
        trailingContent = { MessageSelectionToggle(message, selectedMessageState)() },
    )
}
