/*
 * Suspend block that scrolls the captured lazy list to item 0 with animation. It returns only when
 * the scroll animation ends.
 */
package app.chat.presentation

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ChatRouteCoroutine(
    private val listState: LazyListState,
) : suspend (CoroutineScope) -> Unit {
    constructor(listState: LazyListState, completion: Continuation<*>?) : this(listState)

    override suspend fun invoke(scope: CoroutineScope) {
        listState.animateScrollToItem(0)
    }
}
