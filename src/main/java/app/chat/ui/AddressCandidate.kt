/*
 * Holds one address search result with its label, detail and coordinates.
 */
package app.chat.ui

data class AddressCandidate(
    @JvmField
    val label: String,
    @JvmField
    val detail: String,
    @JvmField
    val lat: Double,
    @JvmField
    val lon: Double,
)
