package app.chat.domain

/** The saved places' store, as the chat's save names it (app.friends.LocationSearchSource implements it), and its place. */
interface PlaceRepository {
    /** A place the user saved from the location picker; its row's button hands on its id. */
    class SavedPlace(
        val id: String,
        val title: String,
        address: String,
        latitude: Double,
        longitude: Double,
        val createdAt: Long,
    ) : app.data.PlaceResult(title, address, latitude, longitude, id)
}
