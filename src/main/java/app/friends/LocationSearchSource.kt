package app.friends

import kotlinx.coroutines.flow.Flow

typealias SavedPlace = app.chat.model.SavedPlace

/** The saved-places repository as callers see it (LocationSearchSource.java is its compiled shape). */
interface LocationSearchSource : app.chat.domain.PlaceRepository {
    fun observeSavedPlaces(): Flow<List<SavedPlace>>

    suspend fun loadPlaceDetails(placeId: String)

    suspend fun save(title: String, address: String, latitude: Double, longitude: Double): SavedPlace?
}
