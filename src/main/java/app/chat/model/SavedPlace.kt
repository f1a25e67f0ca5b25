package app.chat.model

/** A place the user saved from the location picker. */
data class SavedPlace(
    val id: String,
    val title: String,
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val createdAt: Long,
)
