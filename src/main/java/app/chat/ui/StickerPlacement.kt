package app.chat.ui

// A placed sticker: its emoji, the point it is anchored at, and its scale fraction.
data class StickerPlacement(
    val emoji: String,
    val anchor: NormPoint,
    val scaleFraction: Float = 0.2f,
)
