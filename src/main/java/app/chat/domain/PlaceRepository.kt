package app.chat.domain

/** The saved places' store, as the chat's save names it (app.friends.LocationSearchSource implements it), and its place. */
interface PlaceRepository {
    /** A place the user saved from the location picker. */
    data class SavedPlace(
        val id: String,
        val title: String,
        val address: String,
        val latitude: Double,
        val longitude: Double,
        val createdAt: Long,
    )
}
