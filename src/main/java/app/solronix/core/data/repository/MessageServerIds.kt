package app.solronix.core.data.repository

// Rows are stored under their local id; the server knows a message by its server id once sent.
internal suspend fun DefaultMessageRepository.serverId(localId: String): String = getMessage(localId)?.remoteId ?: localId
