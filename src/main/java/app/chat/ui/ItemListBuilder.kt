/*
 * Fills a lazy list with three sections in this order: one row per VideoFullScreenState item, one
 * LocationMessageContent item, and then one row per chat message read from itemsState. Every row
 * gets the same mutable list, scroll, expanded, size, visible and loading states, so a change made
 * by one row is seen by every other row that reads that state.
 */
package app.chat.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableDoubleState
import shared.VideoFullScreenState
import androidx.compose.runtime.MutableState
import lambdas.SessionLambda

class ItemListBuilder(
    private val items: List<VideoFullScreenState>,
    private val listState: MutableDoubleState,
    private val scrollState: MutableDoubleState,
    private val expandedState: MutableState<Boolean>,
    private val sizeState: MutableState<String>,
    private val visibleState: MutableState<String>,
    private val loadingState: MutableState<String?>,
    private val onItemClick: (placeId: String) -> Unit,
    private val itemsState: MutableState<List<AddressCandidate>>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The second argument supplies the item keys. The `!!` throws if ItemIndexLambda gives
        // null for an index, and Compose rejects keys that are repeated anywhere in the list,
        // including across sections.
        scope.items(
            items.size,
            { index: Int -> ItemIndexLambda(ChannelFunction(4), items, 1)(index)!! },
            ItemIndexLambda(NullLambda, items, 0),
            { index: Int -> LocationRowContent(
                items,
                listState,
                scrollState,
                expandedState,
                sizeState,
                visibleState,
                loadingState,
                onItemClick
            )(this, index) }
        )
        // This single item has no key and sits between the two keyed sections. It gets only the
        // size, visible, list and scroll states.
        scope.item(
            content = { with(LocationMessageContent(
                sizeState,
                visibleState,
                listState,
                scrollState
            )) { invoke() } }
        )
        // The state is read once here. The count, key lambda and row lambda below all index this
        // same captured list, so their sizes stay in step during the build.
        val chatMessages = itemsState.value
        scope.items(
            chatMessages.size,
            { index: Int -> (SessionLambda(3))((chatMessages)[index]) as Any },
            IndexedItemHandler(NullLambda2.instance, chatMessages, 0),
            { index: Int -> with(ItemRowContent2(
                chatMessages,
                listState,
                scrollState,
                expandedState,
                sizeState,
                visibleState,
                loadingState
            )) { invoke(index) } }
        )
    }
}
