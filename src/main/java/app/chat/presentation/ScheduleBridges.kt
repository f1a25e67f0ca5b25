package app.chat.presentation

import app.friends.DefaultAuthRepository
import app.friends.scheduleMessage
import app.solronix.core.data.repository.DefaultMessageRepository
import app.solronix.core.model.Message
import java.util.UUID
import kotlinx.coroutines.flow.StateFlow

// The names ScheduleSendContinuation calls on ChatViewModel and its repositories.
internal val ChatViewModel.chatRepository get() = messageRepository

/** The user the scheduled message goes out as: the signed-in one. */
internal fun ChatViewModel.recipientId() = currentUserId()

/** Notices show in the chat's snackbar, as errors do. */
internal val ChatViewModel.statusMessage get() = errorMessage

internal fun DefaultAuthRepository.sessionState() = observeState()

/** The composer as ScheduleSendContinuation reads it: its mode is the message being answered, if any. */
internal class ComposerMode(val mode: StateFlow<Message?>)

internal val ChatViewModel.composerState get() = ComposerMode(replyTo)

/** Schedules [draft] into [chatId] at [scheduledAt] (a past time sends it now), as [senderId]. */
internal suspend fun DefaultMessageRepository.updateLastRead(
    chatId: String, senderId: String, displayName: String?, mode: Message?, draft: String, scheduledAt: Long,
) = scheduleMessage(draft, scheduledAt, chatId, senderId, "", UUID.randomUUID().toString())
