package app.chat.ui

/** One freehand ink stroke. */
data class DoodleStroke(
    val points: List<NormPoint>,
    val colorArgb: Int,
    val widthFraction: Float
)
