package app.chat.ui

import androidx.compose.runtime.Composable

/** The save's progress dialog under the name ComposableDispatcher kind 0 composes it by: showSaveStatus. */
object ReceiverAdapter {
    @JvmStatic
    @Composable
    fun Content(state: SaveState, onDismiss: () -> Unit) = showSaveStatus(state, onDismiss)
}
