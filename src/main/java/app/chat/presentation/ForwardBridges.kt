package app.chat.presentation

import app.friends.DefaultMessageRepository
import app.friends.RemoteChatService
import app.friends.forwardMessage
import app.load.state.LoadState
import app.solronix.core.model.Message
import app.solronix.core.model.User

// The names ForwardViewModel calls, over the repositories' and models' own names.
internal val Message.sourceClientId get() = clientMessageId ?: id
internal val User.nickName get() = displayName()
internal val User.avatar get() = avatarUrl

/** Forwards [message] into [targetConversationId] through the repository's forward send (ForwardMessageContinuation.kt); [idempotencyKey] is the new message's id, [senderName] its author. */
internal suspend fun RemoteChatService.resendMessage(
    message: Message, targetConversationId: String, originConversationId: String, senderName: String?,
    createdAtIso: String?, idempotencyKey: String, senderId: String,
): LoadState<Unit> = (this as DefaultMessageRepository).forwardMessage(
    message, presetId = idempotencyKey, targetChatId = targetConversationId, senderId = senderId, authorName = senderName.orEmpty(), caption = "",
)

/** forwardMessageCoroutine's form: [message] sent again into [conversationId] by [senderId] ([senderName]) with [caption]; [presetId] is its id (null: a new one). */
internal suspend fun RemoteChatService.resendMessage(
    message: Message, conversationId: String, senderId: String, senderName: String?, caption: String, presetId: String?,
): LoadState<Unit> = (this as DefaultMessageRepository).forwardMessage(message, presetId, conversationId, senderId, senderName.orEmpty(), caption)
