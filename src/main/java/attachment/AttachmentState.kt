package attachment

import androidx.compose.foundation.pager.PagerState

/** The attach sheet's two pages (ShareSheetContent's pager, which CallUiAction kind 2 moves on). */
typealias AttachmentState = PagerState

/** Scrolls the sheet's pager to the given page. */
suspend fun AttachmentState.animateToIndex(index: Int) = animateScrollToPage(index)
