package app.chat.presentation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

/**
 * Jumps to item 0 only while visibleState is true, otherwise nothing.
 */
internal suspend fun chatRouteEffect(listState: LazyListState, visibleState: State<Boolean>) {
    if (visibleState.value) listState.scrollToItem(0)
}
