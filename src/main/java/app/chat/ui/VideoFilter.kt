package app.chat.ui

import androidx.media3.common.Effect
import androidx.media3.effect.Brightness
import androidx.media3.effect.Contrast
import androidx.media3.effect.RgbFilter

/** The colour filters of the video editor's chips (VideoReviewSheet); the exporter adds [effects] before the labels. */
enum class VideoFilter(val label: String) {
    NONE("Original"), MONO("Mono"), INVERT("Invert"), BRIGHT("Bright"), CONTRAST("Contrast");

    fun effects(): List<Effect> = when (this) {
        NONE -> emptyList()
        MONO -> listOf(RgbFilter.createGrayscaleFilter())
        INVERT -> listOf(RgbFilter.createInvertedFilter())
        BRIGHT -> listOf(Brightness(0.25f))
        CONTRAST -> listOf(Contrast(0.35f))
    }
}
