package app.chat.ui

import app.ui.sheet.SheetState
import app.ui.sheet.SheetStateHelper

class AttachmentSheetLoadJob(
    private val sheetState: SheetState
) {
    suspend fun load() {
        // Loading consists only of showing the sheet through the helper.
        SheetStateHelper.show(sheetState, 0)
    }
}
