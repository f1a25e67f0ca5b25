/*
 * Value key for one typeface lookup by family, weight, style, synthesis mode and loader cache key.
 * equals and hashCode use all five fields, so requests built from equal parts compare and hash
 * alike, and toString prints the style and synthesis codes as names.
 */
package ui.text.font

class TypefaceRequest(
    val fontFamily: AuthRepository?,

    val fontWeight: FontWeight,

    val fontStyle: Int,

    val fontSynthesis: Int,

    val resourceLoaderCacheKey: Any?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypefaceRequest) return false
        val otherRequest = other
        if (fontFamily != otherRequest.fontFamily) return false
        if (fontWeight != otherRequest.fontWeight) return false
        if (fontStyle != otherRequest.fontStyle) return false
        if (fontSynthesis != otherRequest.fontSynthesis) return false
        return resourceLoaderCacheKey == otherRequest.resourceLoaderCacheKey
    }

    override fun hashCode(): Int {
        // (this shl 5) - this equals 31 * this, so every step is the same 31-multiplier mix; Int
        // overflow wraps silently.
        fun Int.combine(other: Int): Int =
            ((this shl 5) - this) + other

        var hash = (fontFamily?.hashCode() ?: 0)
        hash = (31 * hash) + fontWeight.hashCode()
        hash = hash.combine(fontStyle)
        hash = hash.combine(fontSynthesis)
        // With a null family, weight 400, style 0, synthesis 0 and a null key, the hash goes 0,
        // then 400, 12400, 384400, 11916400.
        hash = (31 * hash) + (resourceLoaderCacheKey?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String {
        // Codes other than the listed ones print as Invalid rather than throwing.
        val styleString = when (fontStyle) {
            0 -> "Normal"
            1 -> "Italic"
            else -> "Invalid"
        }
        val synthesisString = when (fontSynthesis) {
            0 -> "None"
            1 -> "All"
            2 -> "Weight"
            3 -> "Style"
            else -> "Invalid"
        }
        return "TypefaceRequest(" +
            "fontFamily=$fontFamily, " +
            "fontWeight=$fontWeight, " +
            "fontStyle=$styleString, " +
            "fontSynthesis=$synthesisString, " +
            "resourceLoaderCacheKey=$resourceLoaderCacheKey)"
    }
}
