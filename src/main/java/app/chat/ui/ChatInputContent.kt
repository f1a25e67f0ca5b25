package app.chat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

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
        // Three choices a row, so that all thirteen show at once.
        Column(Modifier.padding(bottom = 16.dp)) {
            listOf(
                "Photos" to photos, "View-once photo" to viewOnce, "Video" to video, "File" to file, "Audio file" to audio,
                "Select file" to browse, "Location" to location, "Poll" to poll, "Contact" to contact,
                "Friend or organization" to people, "Voice message" to voice, "Stop and send voice" to stopVoice,
                "Stop live location" to stopLiveLocation,
            ).chunked(3).forEach { row ->
                Row {
                    row.forEach { (label, action) ->
                        Text(label, Modifier.weight(1f).clickable { action() }.padding(horizontal = 8.dp, vertical = 14.dp), textAlign = TextAlign.Center)
                    }
                    repeat(3 - row.size) { Spacer(Modifier.weight(1f)) }
                }
            }
        }
    }
}

/** One call action of the chat input (ChatInputContent.callActions), under its tab's [title] (TabTextButtonContent). */
class CallSessionActions(val title: String)
