package app.chat.ui

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** The chat input's state setters, as its Java actions (ClearStateAction, DismissSheetAction …) call them. */
object ChatInputContent {
    /** The call actions the input offers; EmojiIconContent reads the list, and no file adds an entry. */
    @JvmField
    val callActions: List<CallSessionActions> = emptyList()

    @JvmStatic
    fun setExpanded(state: MutableState<Boolean>, value: Boolean) = SelectionDispatcher.setFlag(state, value)

    @JvmStatic
    fun setShown(state: MutableState<Boolean>, value: Boolean) = SelectionDispatcher.setFlag(state, value)

    /** The attach sheet's choices, in ModalSheetContent's order; each action closes the sheet before it runs. */
    @Composable
    operator fun invoke(
        photos: () -> Any?, viewOnce: () -> Any?, video: () -> Any?, file: () -> Any?, audio: () -> Any?, browse: () -> Any?,
        location: () -> Any?, poll: () -> Any?, contact: () -> Any?, people: () -> Any?, voice: () -> Any?,
        stopVoice: () -> Any?, stopLiveLocation: () -> Any?,
    ) = ChatInput(photos, viewOnce, video, file, audio, browse, location, poll, contact, people, voice, stopVoice, stopLiveLocation, currentComposer, 0)
}

/** One call action of the chat input (ChatInputContent.callActions), under its tab's [title] (TabTextButtonContent). */
class CallSessionActions(val title: String)

/** The composer's emoji button (MessageInputField): opens or closes the emoji menu, hiding the keyboard as it opens (ShareLocationAction kind 1). */
@Suppress("UNCHECKED_CAST")
fun ShareLocationAction(keyboard: androidx.compose.ui.platform.SoftwareKeyboardController?, focus: androidx.compose.ui.focus.FocusManager, menuShown: MutableState<Boolean>) =
    app.chat.presentation.ShareLocationAction(keyboard, focus, menuShown, 1) as () -> Unit

/** The emoji button's icon (EmojiIconContent), as MessageInputField draws it. */
@Composable
fun EmojiToggleIcon(menuShown: MutableState<Boolean>) {
    EmojiIconContent(menuShown).invoke(currentComposer, 0)
}

/** The composer bar as MediaReviewLayout calls it, by its arguments' names ([compact] is the bar's expanded layout). */
@Composable
fun ComposerBarByName(
    replyMessage: app.solronix.core.model.Message?, isRecording: Boolean, onReplyDismiss: () -> Unit, pendingMessage: app.solronix.core.model.Message?,
    onPendingDismiss: () -> Unit, onTextChanged: (String) -> Unit, text: String, recordingDurationMillis: Long, waveform: List<Float>,
    onRecordingCancel: () -> Unit, onRecordingSend: () -> Unit, compact: Boolean, menuState: MutableState<Boolean>,
    focusState: androidx.compose.ui.focus.FocusManager, clipboard: androidx.compose.ui.platform.SoftwareKeyboardController, isExpanded: Boolean,
    onSendClick: () -> Unit, onRecordClick: () -> Unit, attachmentPicker: androidx.compose.ui.hapticfeedback.HapticFeedback,
    attachmentState: MutableState<Boolean>,
) = ChatComposerBar(replyMessage, isRecording, onReplyDismiss, pendingMessage, onPendingDismiss, onTextChanged, text, recordingDurationMillis, waveform,
    onRecordingCancel, onRecordingSend, compact, menuState, focusState, clipboard, isExpanded, onSendClick, onRecordClick, attachmentPicker,
    attachmentState)()

/** A grid cell's tap (ItemRowContent): hands its item on. */
class ItemClick(private val item: String, private val onClick: (String) -> Unit) : () -> Unit {
    override fun invoke() = onClick(item)
}
