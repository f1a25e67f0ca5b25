package attachment

import androidx.compose.foundation.pager.PagerState

// The names app/chat/ui/ProgressDelaySuspend.kt calls: the share sheet's two-page pager (ShareSheetContent's
// sheetState, which CallUiAction kind 2 hands on) and its move to a page.

typealias AttachmentState = PagerState

suspend fun AttachmentState.animateToIndex(index: Int) = animateScrollToPage(index)
