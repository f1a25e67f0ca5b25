package app.chat.presentation

import app.preferences.SettingsPreferences
import app.solronix.core.data.repository.DefaultMessageRepository
import kotlinx.coroutines.flow.map

// The names ChatViewModel's pieces call on its repository and settings.

/** Opening a chat pulls its newest messages. */
internal suspend fun DefaultMessageRepository.openConversation(conversationId: String) = syncConversation(conversationId)

internal suspend fun DefaultMessageRepository.markDelivered(conversationId: String, userId: String) = markAsDelivered(conversationId, userId)

internal suspend fun DefaultMessageRepository.markRead(conversationId: String, userId: String) = markAsRead(conversationId, userId)

/** The account privacy's read-receipts flag. */
internal val SettingsPreferences.readReceiptsEnabled get() = accountPrivacy.map { it.readReceipts }
