/*
 * Bundles the composer's reply, edit, selection, typing, notice and recording state immutably.
 */
package app.chat.presentation

import app.solronix.core.model.Message

data class ComposerState(
    val reply: Message?,
    val editing: Message?,
    val selected: Message?,
    val typing: Boolean,
    val notice: String?,
    val recording: RecordingState,
) {
}
