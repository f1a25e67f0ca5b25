package app.chat.ui

/**
 * A new history holds only current, with past and future empty.
 */
data class VideoEditHistory(
    val current: VideoEdits,
    val past: List<VideoEdits> = emptyList(),
    val future: List<VideoEdits> = emptyList()
)
