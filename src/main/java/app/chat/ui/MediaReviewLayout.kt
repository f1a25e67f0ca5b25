/*
 * Wraps the chat composer bar in a full-width surface with rounded top corners and no elevation,
 * and decides from the available width and text scaling whether the bar should use its compact
 * form. Every parameter is handed straight to the bar unchanged, and compact is the only value
 * this layer adds.
 */
package app.chat.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.solronix.core.model.Message
import app.chat.ui.ComposerBarByName as ChatComposerBar

@Composable
fun MediaReviewLayout(
    replyMessage: Message?,
    isRecording: Boolean,
    onReplyDismiss: () -> Unit,
    pendingMessage: Message?,
    onPendingDismiss: () -> Unit,
    onTextChanged: (String) -> Unit,
    text: String,
    recordingDurationMillis: Long,
    waveform: List<Float>,
    onRecordingCancel: () -> Unit,
    onRecordingSend: () -> Unit,
    menuState: MutableState<Boolean>,
    focusState: androidx.compose.ui.focus.FocusManager,
    clipboard: androidx.compose.ui.platform.SoftwareKeyboardController,
    isExpanded: Boolean,
    onSendClick: () -> Unit,
    onRecordClick: () -> Unit,
    attachmentPicker: androidx.compose.ui.hapticfeedback.HapticFeedback,
    attachmentState: MutableState<Boolean>,
) {
    BoxWithConstraints {
        // True when the user's font scale exceeds 1.25 or the theme's bodyLarge size is more than
        // 1.25 times 16, that is above 20. For example, a 1.3 font scale qualifies, and so does a
        // bodyLarge of 22 (22 / 16 = 1.375), while exactly 20 does not.
        val smallDensity = LocalDensity.current.fontScale > 1.25f || MaterialTheme.typography.bodyLarge.fontSize.value / 16f > 1.25f
        // maxWidth comes from BoxWithConstraints in dp, so a 340dp-wide slot is compact regardless
        // of text size, and a 400dp slot is compact only when the scaling check above is true.
        val compact = maxWidth.value < 360f || smallDensity
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            color = MaterialTheme.colorScheme.surface,
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
        ) {
            ChatComposerBar(
                replyMessage = replyMessage,
                isRecording = isRecording,
                onReplyDismiss = onReplyDismiss,
                pendingMessage = pendingMessage,
                onPendingDismiss = onPendingDismiss,
                onTextChanged = onTextChanged,
                text = text,
                recordingDurationMillis = recordingDurationMillis,
                waveform = waveform,
                onRecordingCancel = onRecordingCancel,
                onRecordingSend = onRecordingSend,
                compact = compact,
                menuState = menuState,
                focusState = focusState,
                clipboard = clipboard,
                isExpanded = isExpanded,
                onSendClick = onSendClick,
                onRecordClick = onRecordClick,
                attachmentPicker = attachmentPicker,
                attachmentState = attachmentState,
            )
        }
    }
}
