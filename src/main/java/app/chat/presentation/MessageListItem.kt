package app.chat.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.chat.ui.DurationLabel
import app.chat.ui.ContentRenderer
import app.chat.ui.Text
import app.chat.ui.showMessageBubble
import app.solronix.core.model.Message
import app.time.TimeFormatUtil
import providers.LinkPreview
import util.firstUrlOrNull

/** The kinds of ChatListContent's own rows: TYPING is ChatItemContent kind 0 (ChatHeader with the typer's name). */
object ChatItemKind {
    const val TYPING = 0
}

/** ChatItemContent of [kind] as a list item (ChatListContent's typing row): [name] and [label] are its two Strings. */
fun ChatItemContent(kind: Int, name: String, label: String): @Composable LazyItemScope.() -> Unit =
    { ChatItemContent(kind, name, label as Any)(this, currentComposer, 0) }

/**
 * One message row of the chat's list (ChatListContent; [messages] run newest first): the day's label above its first
 * message, then the first-commit bubble [showMessageBubble] (with its avatar, the quoted message, the content, footer and
 * reactions) and the star of a starred one (the starred messages are [results]). [title] is the current user's id (their
 * messages are own). While selecting ([searching]; [selectedIds] ticked) the bubble shows its tick and a tap is [onSelect],
 * which also opens a tapped message's media or file; a long press is [onLongPress], a failed one's retry [onRetry], the
 * quote's tap [onReply], a reaction's tap toggles it (the chat's view model); the poll's vote is [onLoadMore] (the option's index as text), a live location's stop
 * [onDismiss]; a text's first link asks for its preview through [onOpen], and [extras] holds the previews by link. The
 * row draws none of [subtitle], [actions], [footer], [searchQuery] and [hasError], nor runs [onCopy], [onDelete] or
 * [onAction]: copy, delete and the smart actions are the action sheet's (the long press).
 */
@Suppress("UNUSED_PARAMETER")
fun MessageListItem(
    messages: List<Message>, title: String, subtitle: String, actions: List<SmartActionSuggestion>, footer: String, searching: Boolean,
    searchQuery: String, results: List<Message>, hasError: Boolean, selectedIds: Set<String>, onSelect: (Message) -> Unit,
    onRetry: (Message) -> Unit, onCopy: (Message) -> Unit, onDelete: (Message) -> Unit, onLoadMore: (Message, String) -> Unit,
    onReply: (Message) -> Unit, onAction: (Message, SmartActionSuggestion) -> Unit, onLongPress: (Message) -> Unit,
    onDismiss: (Message) -> Unit, onOpen: (String) -> Unit, extras: Map<String, Any>,
): @Composable LazyItemScope.(Int) -> Unit = { i ->
    val message = messages[i]
    val mine = message.senderId == title
    // Each day's first message has the day above it (the list runs newest first).
    val day = TimeFormatUtil.formatDayLabel(message.createdAt)
    val chat = LocalChatViewModel.current
    val replyTo = message.replyToId?.let { id -> messages.firstOrNull { it.id == id || it.remoteId == id } }
    Column {
        if (i == messages.lastIndex || TimeFormatUtil.formatDayLabel(messages[i + 1].createdAt) != day) DurationLabel(message.createdAt, Modifier)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The bubble's slots by what AttachmentMessageCard draws with them: 5 and 6 are selecting and ticked (a tap
            // is 7 then, else 9 for a photo, video or location), 18 and 19 the avatar's picture and name, 20 an own row's
            // tighter spacing; 13 is the poll's vote, 14 a live location's stop, 15 a call event's call back (none here).
            showMessageBubble(message, mine, title, replyTo, searching, message.id in selectedIds, onSelect, { onRetry(message) }, onSelect,
                onLongPress, { m, emoji -> chat?.react(m, emoji) }, onReply, { m, option -> onLoadMore(m, option.toString()) }, onDismiss, {},
                message.text?.firstUrlOrNull()?.let { extras[it] as LinkPreview? }, onOpen, null, message.senderName.orEmpty(), mine, Modifier.weight(1f))
            if (results.any { it.id == message.id }) ContentRenderer(Text("\u2605")).invoke(currentComposer, 0)
        }
    }
}
