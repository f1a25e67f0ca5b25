package app.chat.presentation

import app.preferences.SettingsPreferences
import app.solronix.core.data.repository.DefaultMessageRepository
import kotlinx.coroutines.flow.map
import app.load.state.AppError
import app.load.state.LoadState
import app.network.error.ErrorMapper
import kotlinx.coroutines.CancellationException

// The names ChatViewModel's pieces call on its repository and settings.

/** Opening a chat pulls its newest messages. */
internal suspend fun DefaultMessageRepository.openConversation(conversationId: String) = syncConversation(conversationId)

internal suspend fun DefaultMessageRepository.markDelivered(conversationId: String, userId: String) = markAsDelivered(conversationId, userId)

internal suspend fun DefaultMessageRepository.markRead(conversationId: String, userId: String) = markAsRead(conversationId, userId)

/** The account privacy's read-receipts flag. */
internal val SettingsPreferences.readReceiptsEnabled get() = accountPrivacy.map { it.readReceipts }

/** Delete for everyone, as DeleteMessageCoroutine calls it; a message not yet on the server can't be. */
internal suspend fun DefaultMessageRepository.getThread(messageId: String): LoadState<Unit> = try {
    if (getMessage(messageId)?.remoteId == null) LoadState.Failure(AppError.NotFound("Wait until the message is sent before deleting."))
    else deleteMessage(messageId).let { LoadState.Success(Unit) }
} catch (e: Throwable) {
    if (e is CancellationException) throw e
    LoadState.Failure(ErrorMapper.map(e))
}
