/*
 * Moves a live-location message to new coordinates: first in the local store, then on the server
 * on a best-effort basis. Messages missing locally or without a live expiry are left untouched.
 */
package app.friends

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class UpdateLiveLocationLambda(
    private val repository: DefaultMessageRepository,
    private val messageId: String,
    private val latitude: Double,
    private val longitude: Double,
) {

    suspend operator fun invoke() {
        val local = repository.localStore.getById(messageId) ?: return
        val expiresAt = local.liveExpiresAt ?: return
        
        repository.localStore.updateLocation(messageId, latitude, longitude)
        
        // A message with no server id gets only the local update.
        val serverMessageId = local.serverMessageId ?: return
        val extras = buildJsonObject {
            put("lat", latitude)
            put("lng", longitude)
            // The stored expiry is sent unchanged alongside the new coordinates.
            put("live_expires_at", expiresAt)
        }
        
        // Server sync failures are ignored; the local update stays.
        runCatching {
            repository.restApi.updateLocation(
                serverMessageId = serverMessageId,
                extras = extras,
            )
        }
    }
}
