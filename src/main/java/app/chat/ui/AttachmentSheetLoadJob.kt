package app.chat.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AttachmentSheetLoadJob(
    private val sheetState: androidx.compose.foundation.pager.PagerState
) : suspend (CoroutineScope) -> Unit {
    /** As ActionDispatcher2 kind 1 launches it (the pager's Previous); the completion is the launch's own. */
    constructor(sheetState: androidx.compose.foundation.pager.PagerState, completion: Continuation<*>?) : this(sheetState)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // Loading consists only of showing the sheet through the helper.
        sheetState.animateScrollToPage(0)
    }
}
