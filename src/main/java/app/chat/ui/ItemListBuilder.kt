package app.chat.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DoubleState
import androidx.compose.runtime.MutableState

class ItemListBuilder(
    private val items: List<String>,
    private val listState: DoubleState,
    private val scrollState: DoubleState,
    private val expandedState: MutableState<Boolean>,
    private val sizeState: MutableState<Int>,
    private val visibleState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val onItemClick: (index: Int) -> Unit,
    private val itemsState: MutableState<List<String>>
) : (LazyListScope) -> Unit {
    /**
     * Builds three sections in a fixed order: one row per entry in items, then a single location
     * item, then one row per chat message.
     */
    override fun invoke(scope: LazyListScope) {
        // The row count comes from the list given to the constructor, so it stays fixed for this
        // builder.
        scope.items(
            items.size,
            A0.R2_2(1, ChannelFunction(4), items),
            ItemIndexLambda(NullLambda, items, 0),
            LocationRowContent(
                items,
                listState,
                scrollState,
                expandedState,
                sizeState,
                visibleState,
                loadingState,
                onItemClick
            )
        )
        scope.item(
            content = LocationMessageContent(
                sizeState,
                visibleState,
                listState,
                scrollState
            )
        )
        // Read each time the content is built, so the last section follows the current value of
        // itemsState.
        val chatMessages = itemsState.value
        scope.items(
            chatMessages.size,
            { index: Int -> (SessionLambda(3))((chatMessages)[index]) as Any },
            IndexedItemHandler(NullLambda2, chatMessages, 0),
            ItemRowContent2(
                chatMessages,
                listState,
                scrollState,
                expandedState,
                sizeState,
                visibleState,
                loadingState
            )
        )
    }
}
