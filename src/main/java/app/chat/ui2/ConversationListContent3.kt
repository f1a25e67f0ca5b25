/*
 * Fills a lazy list with the home screen's conversation sections. An optional leading item with a
 * fixed key is added first when showPinned is set. The conversations are then split into a Pinned
 * list and a Recent list of the rest, each keeping the input order. Every non-empty section
 * becomes a run of items whose rows are drawn by conversationListRow, and only the Pinned section
 * gets a header item before it.
 */
package app.chat.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import composeshim.composableLambdaInstance
import androidx.compose.runtime.State
import app.chat.ui2.homeListHeaderItem as HomeConversationItem
import app.chat.ui2.conversationListRow as ConversationListContent
import app.chat.ui.IndexedItemLambda
import app.chat.ui.IndexedItemMapper
import app.solronix.core.model.Conversation
import app.solronix.navigation.ChatRouteHandler
import app.solronix.network.PluginDispatch
import kotlinx.coroutines.CoroutineScope

internal class ConversationListContent3(
    private val showPinned: Boolean,
    private val conversations: List<Conversation>,
    private val maxItems: Int,
    private val searchQuery: MutableState<String>,
    private val pinnedHeader: () -> Unit,
    private val recentHeader: () -> Unit,
    private val itemHeader: () -> Unit,
    private val selectedId: State<HomeUiState>,
    private val itemState: ChatRouteHandler,
    private val viewModel: HomeViewModel,
    private val scope: CoroutineScope,
    private val listState: SnackbarHostState,
    private val dateFormatter: MutableState<Conversation?>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazy: LazyListScope) {
        // The leading item is composed from the item limit, the search query, three header
        // callbacks and selectedId.
        if (showPinned) {
            val momentum = HomeConversationItem(maxItems, searchQuery, pinnedHeader, recentHeader, itemHeader, selectedId)
            lazy.item(
                key = "gaga-momentum",
                content = composableLambdaInstance(-1417730286, true, momentum),
            )
        }
        // Two passes over the same list, so every conversation lands in exactly one of the two
        // sections.
        val query = conversations
        val pinned = ArrayList<Conversation>()
        for (elem in query) {
            if (elem.pinned) {
                pinned.add(elem)
            }
        }
        val invoke = Pair("Pinned", pinned)
        val categories = ArrayList<Conversation>()
        for (elem in query) {
            if (!elem.pinned) {
                categories.add(elem)
            }
        }
        // Example: conversations A (pinned), B and C give a section-Pinned header and one Pinned
        // row, then two Recent rows with no header; an empty input emits no section items at all.
        val others = listOf(invoke, Pair("Recent", categories))
        for (section in others) {
            val title = section.first
            val sectedId = section.second
            // Empty sections are skipped, so no header and no empty items call is emitted for
            // them.
            if (sectedId.isEmpty()) continue
            if (title == "Pinned") {
                lazy.item(
                    key = "section-$title",
                    content = ChatScreenComposables.pinnedSectionHeader,
                )
            }
            // Keys and content types are derived per index from this section's own list, so each
            // index counts from the start of the section.
            lazy.items(
                count = sectedId.size,
                key = IndexedItemMapper(PluginDispatch(6), sectedId, 1),
                contentType = IndexedItemLambda(NullConversationAction, sectedId, 2),
                itemContent = composableLambdaInstance(
                    -632812321,
                    true,
                    ConversationListContent(
                        sectedId,
                        itemState,
                        viewModel,
                        scope,
                        selectedId,
                        listState,
                        dateFormatter
                    )
                ),
            )
        }
    }
}
