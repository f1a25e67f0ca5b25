/*
 * Keeps saved places per signed-in user in a local store. Observing maps stored rows to SavedPlace
 * values, and saving builds a SavedPlace, writes it as a row owned by the current user, then
 * returns it. The user id comes from the auth session's current value; when it is blank, observing
 * emits one empty list and saving returns null.
 */
package app.friends

import data.local.SavedPlaceDao
import entity.SavedPlaceEntity
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class DefaultSavedPlacesRepository @Inject constructor(
    internal val store: SavedPlaceDao,
    private val authRepository: AuthRepository,
    private val dispatchers: AppDispatchers,
) : LocationSearchSource {
    override fun observeSavedPlaces(): Flow<List<SavedPlace>> {
        val userId = currentUserId()
        // The user id is read once, when the flow is built, so a later sign-in does not change
        // which owner this flow follows.
        if (userId.isBlank()) return flowOf(emptyList())
        return store.observeForOwner(userId).map { rows ->
            rows.map {
                SavedPlace(
                    id = it.placeId,
                    title = it.label,
                    address = it.detail,
                    latitude = it.latitude,
                    longitude = it.longitude,
                    createdAt = it.createdAt,
                )
            }
        }
    }

    override suspend fun loadPlaceDetails(placeId: String) {
        withContext(dispatchers.io) {
            SavedPlaceDeleteContinuation(this@DefaultSavedPlacesRepository, placeId)()
        }
    }

    override suspend fun save(
        title: String,
        address: String,
        latitude: Double,
        longitude: Double,
    ): SavedPlace? = withContext(dispatchers.io) {
        val userId = currentUserId()
        if (userId.isBlank()) return@withContext null
        // The title is trimmed, replaced with "Saved place" if blank, and cut to 80 characters, so
        // "   " becomes "Saved place".
        val place = SavedPlace(
            id = UUID.randomUUID().toString(),
            title = title.trim().ifBlank { "Saved place" }.take(80),
            address = address.trim().take(200),
            latitude = latitude,
            longitude = longitude,
            createdAt = System.currentTimeMillis(),
        )
        store.upsert(
            SavedPlaceEntity(
                ownerId = userId,
                placeId = place.id,
                label = place.title,
                detail = place.address,
                latitude = place.latitude,
                longitude = place.longitude,
                createdAt = place.createdAt,
            ),
        )
        place
    }

    /**
     * A missing session or user id gives an empty string, which callers treat as signed out.
     */
    fun currentUserId(): String = authRepository.observeSession().value?.userId.orEmpty()
}
