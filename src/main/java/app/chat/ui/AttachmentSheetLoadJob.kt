package app.chat.ui

class AttachmentSheetLoadJob(
    private val sheetState: androidx.compose.foundation.pager.PagerState
) {
    suspend fun load() {
        // Loading consists only of showing the sheet through the helper.
        sheetState.animateScrollToPage(0)
    }
}
