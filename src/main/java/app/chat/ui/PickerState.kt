package app.chat.ui

/** Where a video's text overlay stands ([anchorY] on the frame's -1 (bottom) to 1 (top) axis); the sticker takes the other half. */
enum class PickerState(@JvmField val text: String, val anchorY: Float) {
    TOP("Top", 0.8f), CENTER("Middle", 0f), BOTTOM("Bottom", -0.8f)
}
