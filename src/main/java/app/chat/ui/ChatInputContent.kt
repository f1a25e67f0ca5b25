package app.chat.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
    ) {
        // The share sheet (ShareSheetContent): the media choices on a two-page pager, the rest under "Plan & organize".
        val media = listOf(
            "Photos" to photos, "View-once photo" to viewOnce, "Video" to video, "File" to file, "Audio file" to audio, "Select file" to browse,
        ).map { (label, action) -> LeaveGroupAction(label, action) }
        val organize = listOf(
            "Location" to location, "Poll" to poll, "Contact" to contact, "Friend or organization" to people, "Voice message" to voice,
            "Stop and send voice" to stopVoice, "Stop live location" to stopLiveLocation,
        ).map { (label, action) -> LeaveGroupAction(label, action) }
        val pager = rememberPagerState { 2 }
        val scope = rememberCoroutineScope()
        val moneyTools = remember { mutableStateOf(false) }
        BoxWithConstraints { ShareSheetContent(pager, organize, emptyList(), media, scope, moneyTools)(this, currentComposer, 0) }
    }
}

/** One call action of the chat input (ChatInputContent.callActions), under its tab's [title] (TabTextButtonContent). */
class CallSessionActions(val title: String)
