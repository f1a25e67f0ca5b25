/*
 * When invoked, this returns a DocumentSaver to its idle save state by posting SaveState.SaveIdle
 * to it.
 */
package app.chat.presentation

import app.chat.ui.DocumentSaver
import app.chat.ui.SaveState

/**
 * Function reference to [DocumentSaver]'s dismiss.
 */
internal class ActionSheetDismissRef(
    private val receiver: DocumentSaver
) : () -> Unit {
    override fun invoke() {
        receiver.postState(SaveState.SaveIdle)
    }
}
