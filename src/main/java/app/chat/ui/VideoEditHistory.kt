package app.chat.ui

/**
 * A new history holds only current, with past and future empty.
 */
data class VideoEditHistory(
    val current: VideoEdits,
    val undo: List<VideoEdits> = emptyList(),
    val redo: List<VideoEdits> = emptyList()
)
