/*
 * Holds the current video edits with undo and redo stacks; undo and redo return those stacks.
 */
package app.chat.ui

data class VideoEditHistory(
    @JvmField val current: VideoEdits,
    @JvmField val undoStack: List<VideoEdits> = emptyList(),
    @JvmField val redoStack: List<VideoEdits> = emptyList()
) {
    val undo get() = undoStack
    val redo get() = redoStack
}
