package app.chat.presentation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.chat.ui.DurationLabel
import app.chat.ui.MessageContent
import app.chat.ui.SelectionIndicator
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
 * message, the selection mark while selecting ([searching]: the list is selecting, [selectedIds] ticked), and the bubble
 * with its content, footer, reactions and star (the starred messages are [results]). [title] is the current user's id
 * (their messages are own). A tap is [onSelect], a long press [onLongPress], a failed one's retry [onRetry]; the poll's
 * vote is [onLoadMore] (the option's index as text), a live location's stop [onDismiss]; a text's first link asks for
 * its preview through [onOpen], and [extras] holds the previews by link. The row draws none of [subtitle], [actions],
 * [footer], [searchQuery] and [hasError], nor runs [onCopy], [onDelete], [onReply] or [onAction]: copy, delete, reply and the
 * smart actions are the action sheet's (the long press).
 */
@OptIn(ExperimentalFoundationApi::class)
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
    Column {
        if (i == messages.lastIndex || TimeFormatUtil.formatDayLabel(messages[i + 1].createdAt) != day) DurationLabel(message.createdAt, Modifier)
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (searching) SelectionIndicator(message.id in selectedIds)
            MessageBubble(message, mine, results.any { it.id == message.id },
                Modifier.combinedClickable(onClick = { onSelect(message) }, onLongClick = { onLongPress(message) }), { onRetry(message) }) { tint ->
                MessageContent(message, tint, mine, onSelect, { onRetry(message) }, title, { m, option -> onLoadMore(m, option.toString()) }, onDismiss, {},
                    message.text?.firstUrlOrNull()?.let { extras[it] as LinkPreview? }, onOpen)
            }
        }
    }
}
