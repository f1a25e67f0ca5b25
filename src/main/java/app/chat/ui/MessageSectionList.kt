package app.chat.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items

import kotlinx.coroutines.CoroutineScope

import app.solronix.core.model.User as ConversationMember

// List content with one item per key of [groups], in the map's key order.
class MessageSectionList(
    private val groups: Map<String, List<ConversationMember>>,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        
        // The keys are copied to a list so the items follow the map's iteration order.
        val dates = groups.keys.toList()
        // Each initial's header index in the contact list: its header, then its members.
        var next = 0
        val headers = groups.mapValues { (_, members) -> next.also { next += members.size + 1 } }

        // No item key is given, so an item's state follows its position rather than its date.
        scope.items(dates) { date ->

            val groupMessages = groups[date].orEmpty()

            AttachTabContent(dates, headers, coroutineScope, listState)(this, dates.indexOf(date))
        }
    }
}
