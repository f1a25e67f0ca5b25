package app.chat.presentation

import app.friends.RemoteChatService
import app.load.state.LoadState
import app.result.AppResult
import app.solronix.core.model.Message
import app.solronix.core.model.User

// The names ForwardViewModel calls, over the repositories' and models' own names.
internal val Message.sourceClientId get() = clientMessageId ?: id
internal val User.nickName get() = displayName()
internal val User.avatar get() = avatarUrl

/** Forwards [message] into [targetConversationId] through the repository's forward send; [idempotencyKey] is the new client id. */
internal suspend fun RemoteChatService.resendMessage(
    message: Message, targetConversationId: String, originConversationId: String, senderName: String?,
    createdAtIso: String?, idempotencyKey: String, senderId: String,
): LoadState<Message> = when (val r = forwardMessage(message.copy(senderName = senderName), targetConversationId, senderId, "", idempotencyKey, null)) {
    is AppResult.Success -> LoadState.Success(r.data)
    is AppResult.Error -> LoadState.Failure(r.error)
    AppResult.Loading -> LoadState.Loading
}
