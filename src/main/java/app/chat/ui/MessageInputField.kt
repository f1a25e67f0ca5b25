/*
 * Lays out a text field decoration as a single row, with a weighted box holding the placeholder
 * and the field. In multi-line mode an emoji button follows at the end. The box calls
 * innerTextField on every composition, as a decoration box must.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.solronix.core.model.Message
import androidx.compose.ui.platform.SoftwareKeyboardController as ConnectionHandle
import androidx.compose.ui.focus.FocusManager as ChatInputController
import app.chat.ui.EmojiToggleIcon as EmojiIconContent

// Decoration of the message input: the inner text field with a placeholder while the text is
// empty ("Edit message" while editing), followed by the emoji toggle button unless [singleLine].
@Composable
fun MessageInputField(
    singleLine: Boolean,
    focusState: ConnectionHandle,
    colors: ChatInputController,
    value: String,
    message: Message?,
    isFocused: MutableState<Boolean>,
    innerTextField: @Composable () -> Unit,
) {
    // The end padding drops to 0 in multi-line mode because the trailing icon button supplies its
    // own spacing.
    Row(
        modifier = Modifier
            .padding(start = 12.dp, end = if (singleLine) 12.dp else 0.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 8.dp),
        ) {
            // The placeholder shows only for an empty string, so text that is only spaces hides
            // it.
            if (value.isEmpty()) {
                Text(
                    text = if (message != null) "Edit message" else "Message…",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
            // This call comes after the placeholder, so the field is drawn above it inside the
            // same Box.
            innerTextField()
        }
        
        if (!singleLine) {
            // The click action is remembered by focusState and colors, so a new instance is built
            // only when one of those changes.
            IconButton(onClick = remember(focusState, colors) {
                ShareLocationAction(focusState, colors, isFocused)
            }) {
                EmojiIconContent(isFocused)
            }
        }
    }
}
