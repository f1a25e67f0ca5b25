/*
 * Holds one location reading with its accuracy, age and provider.
 */
package app.chat.presentation

data class LocationPreview(
    @JvmField
    val latitude: Double,
    @JvmField
    val longitude: Double,
    val accuracyMeters: Float?,
    val ageMillis: Long,
    val provider: String?,
)
