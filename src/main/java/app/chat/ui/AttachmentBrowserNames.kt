package app.chat.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.chat.presentation.AttachmentBrowserViewModel
import app.solronix.core.model.Message
import app.solronix.core.model.MessageStatus
import app.solronix.core.model.MessageType

/**
 * AttachmentContent is AttachmentSheet under the name AttachmentBrowserSheet calls, which hands it
 * values and setters where AttachmentSheet reads and writes states; the picked item is sent by id.
 */
@Composable
fun AttachmentContent(
    messages: List<Message>, hasMore: Boolean, loading: Boolean, picker: AttachmentBrowserViewModel, onPickPhotos: () -> Unit,
    onPickDocuments: () -> Unit, tab: Int, onTab: (Int) -> Unit, selectedId: String?, onSelect: (String?) -> Unit, query: String,
    onQuery: (String) -> Unit, refreshing: Boolean, error: String?, warning: String?, onDismiss: () -> Unit, onSend: (String) -> Unit,
) = AttachmentSheet(messages, Hoisted(hasMore), Hoisted(loading), picker, onPickPhotos, onPickDocuments, HoistedInt(tab, onTab),
    Hoisted(messages.firstOrNull { it.id == selectedId }) { onSelect(it?.id) }, Hoisted(query, onQuery), Hoisted(refreshing),
    Hoisted(error), Hoisted(warning), onDismiss) { onSend(it.id) }

/** A hoisted value and its setter as a state (read-only ones ignore writes: the sheet only reads them); ContactPickerParts' sheet states too. */
internal class Hoisted<T>(private val current: T, private val set: (T) -> Unit = {}) : MutableState<T> {
    override var value: T
        get() = current
        set(value) = set(value)
    override fun component1() = current
    override fun component2() = set
}

internal class HoistedInt(private val current: Int, private val set: (Int) -> Unit) : MutableIntState {
    override var intValue: Int
        get() = current
        set(value) = set(value)
    override fun component1() = current
    override fun component2() = set
}

/** The sheet's tabs: Chat, Favorites, Gallery, Phone files. */
@Composable
internal fun AttachmentTabs(tab: MutableIntState, selected: MutableState<Message?>) {
    TabContentLambda(tab, selected).invoke(currentComposer, 0)
}

/** The listed files (one selectable row each), "No matching files" when none, and Load more while chat files have more pages. */
internal fun LazyListScope.attachmentItems(
    messages: List<Message>, selected: MutableState<Message?>, tab: MutableIntState, hasMore: MutableState<Boolean>,
    picker: AttachmentBrowserViewModel, loading: MutableState<Boolean>,
) {
    if (messages.isEmpty()) item(content = noMatchingFilesItem)
    items(messages.size, { messages[it].id }) { MessageItemContent3(messages, selected, it) }
    if (tab.intValue == 0 && hasMore.value) item { TextButton({ ShoppingAction(picker, 0)() }, enabled = !loading.value, content = loadMoreTextButtonInList) }
}

/** A listed file's name: its caption, else its text, else its kind. */
@Composable
internal fun MessageHeadline(message: Message) = Text(message.caption ?: message.text?.takeIf { it.isNotBlank() } ?: message.messageType)

/** Its kind and size. */
@Composable
internal fun MessagePreview(message: Message) = Text(listOfNotNull(message.messageType, message.sizeBytes?.let { "${it / 1024} KB" }).joinToString(" · "))

/** The kind the saved tab's query matches, besides the name. */
internal val Message.messageType get() = type.name.lowercase()

/** MessageSelectionToggle's click: selects its message. */
internal class FutureHelper(private val message: Message, private val selected: MutableState<Message?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        selected.value = message
    }
}

/** A saved attachment as the sheet lists it: id, caption (named twice; Message keeps one), time, text, kind, size, media URL. */
internal fun Message(id: String, caption: String?, name: String?, time: Long, text: String, type: MessageType, size: Long?, mediaUrl: String?) =
    Message(id = id, chatId = "", senderId = "", type = type, text = text, mediaUrl = mediaUrl, createdAt = time, status = MessageStatus.SENT,
        sizeBytes = size, caption = caption)
