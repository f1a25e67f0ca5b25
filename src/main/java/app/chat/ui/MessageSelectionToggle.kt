/*
 * Draws a radio button per message; one shared MutableState holds the single selected message.
 */
package app.chat.ui

import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.solronix.core.model.Message

class MessageSelectionToggle(
    val message: Message,
    val selectedMessageState: MutableState<Message?>
) {
    @Composable
    operator fun invoke() {
        RadioButton(
            selected = selectedMessageState.value?.id == message.id,
            onClick = remember(message) { FutureHelper(message, selectedMessageState, 0) }
        )
    }
}
