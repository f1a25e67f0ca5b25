/*
 * Forwards a media send to sendMedia with empty text, the payload and media type, then maps the
 * result. Success carries the sent Message, Error becomes Failure with its error, and Loading
 * stays Loading.
 */
package app.solronix.core.data.repository

import app.load.state.LoadState
import app.result.AppResult
import app.solronix.core.model.Message
import app.solronix.core.model.MessageType

/** The media send as ChatViewModel's messageService calls it; the request id is the client id. */
suspend fun DefaultMessageRepository.sendMessage(
    conversationId: String, currentUserId: String, displayName: String?, body: String, mediaPayload: String,
    mediaType: String, mediaSizeBytes: Long, type: MessageType, durationMs: Long?, requestId: String,
): LoadState<Message> = when (val result = sendMedia(conversationId, currentUserId, "", mediaPayload, mediaType, requestId)) {
    is AppResult.Success -> LoadState.Success(result.data)
    is AppResult.Error -> LoadState.Failure(result.error)
    AppResult.Loading -> LoadState.Loading
}
