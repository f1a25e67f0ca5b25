/*
 * Renders the chat input area as a bottom column: a divider, an optional reply or pending preview,
 * an optional composer menu, and then either the recording bar or a row with the attach button,
 * text field and action button. The class holds only inputs and callbacks, and invoke draws from
 * them. Edits go out through onTextChanged, and the field shows text, so the caller must pass the
 * updated text back. menuVisibleState and pickerVisibleState are MutableState, so the bar and its
 * children can toggle them directly.
 */
package app.chat.ui

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Edit
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.solronix.core.model.Message
import app.ui.window.Dimens

/**
 * The attach button writes only pickerVisibleState, setting it to true. menuVisibleState is read
 * here and also handed to MessageInputField.
 */
class ChatComposerBar(
    val replyMessage: Message?,
    val isRecording: Boolean,
    val onReplyDismiss: () -> Unit,
    val pendingMessage: Message?,
    val onPendingDismiss: () -> Unit,
    val onTextChanged: (String) -> Unit,
    val text: String,
    val recordingDurationMillis: Long,
    val waveform: List<Float>,
    val onRecordingCancel: () -> Unit,
    val onRecordingSend: () -> Unit,
    val isExpanded: Boolean,
    val menuVisibleState: MutableState<Boolean>,
    val focusState: androidx.compose.ui.focus.FocusManager,
    val attachmentState: androidx.compose.ui.platform.SoftwareKeyboardController,
    val isMultiline: Boolean,
    val onSendClick: () -> Unit,
    val onRecordClick: () -> Unit,
    val hapticFeedback: androidx.compose.ui.hapticfeedback.HapticFeedback,
    val pickerVisibleState: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke() {
        // Inset padding keeps the bar above the navigation bar and the on-screen keyboard.
        Column(modifier = Modifier.fillMaxWidth().navigationBarsPadding().imePadding()) {
            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.2f))
            // Reply or pending preview (hidden while recording)
            if (replyMessage != null && !isRecording) {
                ReplyPreview(replyMessage, onReplyDismiss)
            } else if (pendingMessage != null && !isRecording) {
                PendingPreview(pendingMessage, onPendingDismiss)
            }
            // The menu's callback appends the selection to the current text: with text "Hi" and
            // selection "!", onTextChanged receives "Hi!". Keying remember on text keeps the
            // appended-to value current.
            if (menuVisibleState.value && !isRecording) {
                ComposerMenu(
                    remember(onTextChanged, text) { { selected: String -> onTextChanged(text + selected) } }
                )
            }

            // While recording, the bar replaces the whole input row, so there is no attach button
            // or text field.
            if (isRecording) {
                // Recording state: duration, waveform, cancel and send
                RecordingBar(
                    recordingDurationMillis,
                    waveform,
                    onRecordingCancel,
                    onRecordingSend
                )
            } else {
                // The expanded layout uses a fixed 8.dp horizontal padding instead of
                // Dimens.small.
                val contentPadding = if (isExpanded) {
                    8.dp
                } else {
                    Dimens.small
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = contentPadding, vertical = 4.dp)
                        .testTag("chat-composer-controls"),
                    verticalAlignment = Alignment.Bottom
                ) {
                    // Attach button
                    IconButton(
                        onClick = remember(focusState, attachmentState) { { pickerVisibleState.value = true } },
                        modifier = Modifier.size(44.dp),
                    ) {
                        attachButtonIcon()()
                    }
                    Spacer(Modifier.width(Dimens.composerButtonGap))

                    // With isMultiline the keyboard shows a Send action, and onSend sends only
                    // non-blank text. Otherwise the default action is used and onSend does
                    // nothing. MessageInputField receives the inverted flag, the text and both
                    // controllers.
                    BasicTextField(
                        value = text,
                        onValueChange = onTextChanged,
                        modifier = Modifier
                            .weight(1f)
                            .heightIn(min = 44.dp)
                            .clip(RoundedCornerShape(20.dp))
                            .background(MaterialTheme.colorScheme.surfaceVariant)
                            .testTag("chat-message-input"),
                        textStyle = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onSurface),
                        keyboardOptions = KeyboardOptions(
                            imeAction = if (isMultiline) ImeAction.Send else ImeAction.Default
                        ),
                        keyboardActions = KeyboardActions(
                            onSend = remember(isMultiline, text, onSendClick) {
                                { if (isMultiline && text.isNotBlank()) onSendClick() }
                            }
                        ),
                        maxLines = 6,
                        cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
                        decorationBox = { innerTextField -> MessageInputField(!isMultiline, attachmentState, focusState, text, replyMessage, menuVisibleState, innerTextField) },
                    )
                    Spacer(Modifier.width(Dimens.composerInputGap))

                    // Send/Record button
                    if (text.isBlank() && replyMessage == null) {
                        // The mic appears only when the text is blank and there is no reply
                        // message.
                        ComposerActionButton(onRecordClick, Icons.Filled.Mic, "Record voice message")
                    } else {
                        // With a reply message the button shows the Edit icon and the "Save edit"
                        // label. The last argument is false when the text is blank, for example a
                        // reply with empty text.
                        ComposerActionButton(
                            remember(hapticFeedback, onSendClick) { { onSendClick() } },
                            if (replyMessage != null) Icons.Filled.Edit else Icons.AutoMirrored.Filled.Send,
                            if (replyMessage != null) "Save edit" else "Send message",
                            !text.isBlank(),
                        )
                    }
                }
            }
        }
    }
}
