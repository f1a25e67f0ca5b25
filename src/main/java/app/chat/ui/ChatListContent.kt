package app.chat.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import app.chat.presentation.AttachmentBrowserViewModel
import app.chat.presentation.userId
import app.chat.ui.emptySearchResultItem as EmptySearchResultItem
import app.chat.ui.textItemContent as TextItemContent
import app.solronix.core.model.User as ConversationMember

// Sectioned list content: an empty-result item when there are no sections, then per section a
// header item keyed "section-<key>" followed by its members, and a footer item once [selection]
// reaches 2 while [showFooter] is set.
class ChatListContent(
    private val sections: Map<String, List<ConversationMember>>,
    private val selection: MutableIntState,
    private val itemRenderer: (ConversationMember) -> Unit,
    private val showFooter: MutableState<Boolean>,
    private val footer: AttachmentBrowserViewModel,
    private val footerExpanded: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The empty-result item appears only when there are no sections. The footer check below
        // does not depend on it.
        if (sections.isEmpty()) {
            scope.item { EmptySearchResultItem(selection) }
        }
        // The "section-" prefix keeps header keys apart from member keys, which are user ids. A
        // user id in two sections would repeat a key, and the lazy list rejects repeated keys.
        sections.forEach { (letter, contacts) ->
            scope.item(key = "section-$letter") {
                TextItemContent(text = letter)
            }
            scope.items(
                items = contacts,
                key = { member -> member.userId },
                itemContent = { member -> UserListItem(member = member, onClick = itemRenderer) },
            )
        }
        // Both conditions must hold: a selection of at least 2 and showFooter set.
        if (selection.intValue >= 2 && showFooter.value) {
            scope.item { FriendLoadTask(footer, footerExpanded) }
        }
    }
}
