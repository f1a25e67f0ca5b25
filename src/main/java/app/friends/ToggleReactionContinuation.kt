package app.friends

import app.solronix.core.data.repository.updateReactions
import app.load.state.AppError
import app.load.state.LoadState

suspend fun DefaultMessageRepository.toggleReaction(messageId: String, emoji: String, currentUserId: String): LoadState<Unit> {
    val row = localStore.getById(messageId)
        ?: return LoadState.Failure(AppError.ValidationError("Message not found"))

    // Locate targeted message server id (if synced)
    val serverId = row.serverMessageId

    // Local optimistic update — toggle user id under the emoji reaction
    val current = decodeHeaders(row.reactions)
    val users = (current[emoji] ?: emptyList()).toMutableSet()
    // add returns false when the user already reacted, so a second call removes them.
    if (!users.add(currentUserId)) users.remove(currentUserId) // toggle behavior
    val updated = current.toMutableMap().apply {
        // An emoji with no users is dropped rather than kept as an empty list.
        if (users.isEmpty()) remove(emoji) else this[emoji] = users.toList()
    }
    localStore.updateReactions(messageId, encodeHeaders(updated))

    // Remote push when we know the server side id; failures are ignored
    if (serverId != null) {
        // Errors here are swallowed, and the local change stays with Success returned.
        runCatching {
            restApi.updateReactions(messageId = serverId, reactions = toJsonObject(updated))
        }
    }
    return LoadState.Success(Unit)
}
