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

    companion object {
        /** copy as the sheet's Java lambdas call it: each set bit of [mask] keeps that field (startMs, endMs, muted, text, sticker, textPosition in order). */
        @JvmStatic
        fun copy(e: VideoEdits, startMs: Long, endMs: Long, muted: Boolean, text: String?, sticker: String?, textPosition: PickerState?, mask: Int) = e.copy(
            if (mask and 1 != 0) e.startMs else startMs, if (mask and 2 != 0) e.endMs else endMs, if (mask and 4 != 0) e.muted else muted,
            if (mask and 8 != 0) e.text else text!!, if (mask and 16 != 0) e.sticker else sticker!!, if (mask and 32 != 0) e.textPosition else textPosition!!,
        )
    }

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
