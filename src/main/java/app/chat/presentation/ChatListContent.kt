/*
 * Fills a lazy list for the chat screen in a fixed order: an optional typing row, then one row per
 * message, then an optional loading-older row. The class is itself a function of LazyListScope, so
 * an instance can be passed wherever lazy list content is expected. Every message row comes from a
 * single MessageListItem that receives all the flags, selection, search data and callbacks given
 * to the constructor.
 */
package app.chat.presentation

import androidx.compose.foundation.lazy.LazyListScope
import app.chat.presentation.ChatItemContent
import app.chat.presentation.MessageListItem
import app.solronix.core.model.Message
import app.ui.compose.RouteDispatcher

class ChatListContent(private val showTyping: Boolean, private val messages: List<Message>, private val loadingOlder: Boolean, private val typingName: String, private val typingLabel: String, private val title: String, private val subtitle: String, private val actions: List<SmartActionSuggestion>, private val footer: String, private val searching: Boolean, private val searchQuery: String, private val results: List<Message>, private val hasError: Boolean, private val selectedIds: Set<String>, private val onSelect: (Message) -> Unit, private val onRetry: (Message) -> Unit, private val onCopy: (Message) -> Unit, private val onDelete: (Message) -> Unit, private val onLoadMore: (Message, String) -> Unit, private val onReply: (Message) -> Unit, private val onAction: (Message, SmartActionSuggestion) -> Unit, private val onLongPress: (Message) -> Unit, private val onDismiss: (Message) -> Unit, private val onOpen: (String) -> Unit, private val extras: Map<String, Any>) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        if (showTyping) {
            // The constant key "typing" gives this row a stable identity across recompositions
            // while showTyping stays true.
            scope.item(key = "typing", content = ChatItemContent(kind = ChatItemKind.TYPING, name = typingName, label = typingLabel))
        }
        // One row per message. Keys and row content are both built from the same messages list, so
        // index i refers to the same message in each. RouteDispatcher computes each key from that
        // index.
        scope.items(
            count = messages.size,
            key = RouteDispatcher(messages, 2),
            itemContent = MessageListItem(
                messages = messages,
                title = title,
                subtitle = subtitle,
                actions = actions,
                footer = footer,
                searching = searching,
                searchQuery = searchQuery,
                results = results,
                hasError = hasError,
                selectedIds = selectedIds,
                onSelect = onSelect,
                onRetry = onRetry,
                onCopy = onCopy,
                onDelete = onDelete,
                onLoadMore = onLoadMore,
                onReply = onReply,
                onAction = onAction,
                onLongPress = onLongPress,
                onDismiss = onDismiss,
                onOpen = onOpen,
                extras = extras,
            ),
        )
        // This row comes after every message row. Its content is one shared instance from
        // ChatScreenSingletons, so no new content object is built on each call.
        if (loadingOlder) {
            scope.item(key = "loading_older", content = ChatScreenSingletons.loadingOlderContent)
        }
    }
}
