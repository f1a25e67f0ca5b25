package app.chat.presentation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Jumps to item 0 only while visibleState is true, otherwise nothing.
 */
internal suspend fun chatRouteEffect(listState: LazyListState, visibleState: State<Boolean>) {
    if (visibleState.value) listState.scrollToItem(0)
}

/**
 * Example: index 5 while the other side is typing and no search is active scrolls to item 6.
 */
internal suspend fun ChatRouteEffect(listState: LazyListState, index: Int, state: MutableState<ChatUiState>) {
    // One extra row is shown while the other side is typing, unless a search is active.
    val extra = if (state.value.isOtherTyping && !state.value.isSearching) 1 else 0
    listState.scrollToItem(index + extra)
}
