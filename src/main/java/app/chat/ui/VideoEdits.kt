package app.chat.ui

data class VideoEdits(
    val startMs: Long,
    val endMs: Long,
    val muted: Boolean = false,
    val text: String = "",
    val sticker: String = "",
    val textPosition: PickerState = PickerState.BOTTOM,
    val filter: VideoFilter = VideoFilter.NONE,
) {
    /**
     * The trim starts at zero.
     */
    constructor(endMs: Long) : this(0L, endMs)

    /**
     * True when the trimmed range lies within a clip of [durationMs], is not empty and lasts
     * at least a second (or the whole clip when it is shorter).
     */
    fun isExportable(durationMs: Long): Boolean {
        val k = startMs
        // E.g. a 600 ms clip needs 0..600; a 5000 ms clip rejects 0..999.
        return k >= 0L && endMs <= durationMs && endMs > k && endMs - k >= minOf(1_000L, durationMs)
    }
}
