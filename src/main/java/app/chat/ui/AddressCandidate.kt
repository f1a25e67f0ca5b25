package app.chat.ui

/**
 * A place choice with display text; equality compares all four fields.
 */
data class AddressCandidate(
    val label: String,
    val detail: String,
    val lat: Double,
    val lon: Double,
)
