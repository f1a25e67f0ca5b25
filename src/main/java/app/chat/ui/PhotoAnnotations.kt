/*
 * Holds the doodle strokes and stickers drawn on a photo; both default to empty.
 */
package app.chat.ui

data class PhotoAnnotations(
    val strokes: List<DoodleStroke> = emptyList(),
    val stickers: List<StickerPlacement> = emptyList()
) {
    val isEmpty: Boolean get() = strokes.isEmpty() && stickers.isEmpty()
}
