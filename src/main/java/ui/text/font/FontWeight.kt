/*
 * Wraps a numeric font weight that must lie in 1..1000, ordered and compared by that number alone,
 * with named weights and an ascending 100-to-900 list kept in the companion.
 */
package ui.text.font

class FontWeight(val weight: Int) : Comparable<FontWeight> {
    override fun compareTo(other: FontWeight): Int =
        weight.compareTo(other.weight)
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return (other is FontWeight) && weight == other.weight
    }

    override fun hashCode(): Int = weight

    override fun toString(): String = "FontWeight(weight=$weight)"

    companion object {
        val Normal = FontWeight(400)

        val Medium = FontWeight(500)

        val SemiBold = FontWeight(600)

        /**
         * Alias for the same instance as SemiBold, not a separate weight.
         */
        val DemiBold = SemiBold

        val Bold = FontWeight(700)

        val ExtraBold = FontWeight(800)

        val AllWeights = listOf(
            FontWeight(100),
            FontWeight(200),
            FontWeight(300),
            Normal,
            Medium,
            SemiBold,
            Bold,
            ExtraBold,
            FontWeight(900)
        )
    }

    init {
        // Runs on every construction, including the companion's own entries; 0 or 1001 throws
        // IllegalArgumentException.
        require(weight in 1..1000) { "Font weight can be in range [1, 1000]. Current value: $weight" }
}
}
