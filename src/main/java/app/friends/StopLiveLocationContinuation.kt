/*
 * Ends a live location share by marking the locally stored message as expiring now. If the message
 * has a server id, it then patches the server copy with its coordinates and the same expiry time.
 */
package app.friends

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal class StopLiveLocationContinuation(
    private val repository: DefaultMessageRepository,
    private val chatId: String,
) {
    suspend operator fun invoke() {
        val message = repository.localStore.getById(chatId) ?: return
        val now = repository.timeProvider.now()
        repository.localStore.setLiveExpiresAt(chatId, now)
        // A message without a server id stops only locally.
        val serverId = message.serverId ?: return
        val location = buildJsonObject {
            message.latitude?.let { put("lat", it) }
            message.longitude?.let { put("lng", it) }
            put("live_expires_at", now)
        }
        // Best effort: a failed server update is ignored.
        runCatching { repository.restApi.patchMessage(serverId, location) }
    }
}
