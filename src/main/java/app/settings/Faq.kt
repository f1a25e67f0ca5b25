package app.settings

/**
 * Data class, so two entries with the same question and answer compare equal.
 */
data class Faq(
    val question: String,
    val answer: String,
)
