package app.chat.presentation

import app.preferences.SettingsPreferences
import app.settings.selectLanguage
import app.friends.MarkDeliveredContinuation
import app.friends.syncNewMessages
import app.friends.retryMessage as retryFailed
import app.solronix.core.data.repository.DefaultMessageRepository
import kotlinx.coroutines.flow.map
import app.preferences.ConversationDraftStore
import app.result.AppResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import app.load.state.AppError
import app.load.state.LoadState
import app.network.error.ErrorMapper
import kotlinx.coroutines.CancellationException

// The names ChatViewModel's pieces call on its repository and settings.

/** The draft under the name the send steps read (ScreenAction kind 2). */
val ChatUiState.text get() = draft

/** Opening a chat pulls its newest messages. */
internal suspend fun DefaultMessageRepository.openConversation(conversationId: String) = syncNewMessages(conversationId)

internal suspend fun DefaultMessageRepository.markDelivered(conversationId: String, userId: String) = MarkDeliveredContinuation(this, conversationId, userId)()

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

/** The page of messages before [before], as LoadOlderCoroutine calls it; the data holds one entry a message. */
internal suspend fun DefaultMessageRepository.setMuted(conversationId: String, before: Long): LoadState<List<Int>> =
    when (val r = loadOlderMessages(conversationId, before)) {
        is AppResult.Success -> LoadState.Success(List(r.data) { it })
        is AppResult.Error -> LoadState.Failure(r.error)
        AppResult.Loading -> LoadState.Loading
    }

internal fun ConversationDraftStore.save(conversationId: String, text: String) = setDraft(conversationId, text)

/** The chat's settings ChatInputHandler reads. */
class ChatPreferences(val sendTypingIndicators: StateFlow<Boolean>)

/** Stops the typing indicator after a pause in typing. */
class TypingTimeoutTask(continuation: Continuation<*>?, private val viewModel: ChatViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(5_000)
        viewModel.setTyping(false)
    }
}

// The names RetryCoroutine calls: a retry's error and its notice show in the chat's snackbar.
internal val ChatViewModel.errorFlow get() = errorMessage
internal val ChatViewModel.noticeFlow get() = snackbar

/** A failed text sent again, as RetryCoroutine calls it. */
internal suspend fun DefaultMessageRepository.message(messageId: String): LoadState<Unit> = retryFailed(messageId)

/** ChatViewModel.state: the view state OldestMessageLoader reads as state.a. */
class ChatViewState(@JvmField val a: StateFlow<ChatUiState>)

// The names SendMessageHandler and SendMessageAction call: the send's notice and error show in the chat's dialog.
internal val ChatViewModel.sendStatus get() = snackbar
internal val ChatViewModel.sendError get() = errorMessage
internal val ChatViewModel.authSession get() = authRepository
internal fun ChatViewModel.senderId() = currentUserId()
internal fun ConversationDraftStore.clear(conversationId: String) = clearDraft(conversationId)
internal val app.solronix.core.model.Message.serverId get() = remoteId

/** The thread a send goes into: the chat has no threads, so none. */
internal val ConversationDraftStore.state get() = kotlinx.coroutines.flow.MutableStateFlow<String?>(null)

/** A text from [senderId] as [authorName], a reply to [replyToId] when set, as SendMessageAction sends it. */
internal suspend fun DefaultMessageRepository.sendMessage(conversationId: String, senderId: String, authorName: String?, threadId: String?, text: String, replyToId: String?) =
    app.friends.SendTextContinuation(text, conversationId, senderId, replyToId, authorName, threadId, this).run()

// chatStateCombiner2's names for the composer's fields (ChatStateCombiner builds ComposerState) and the background's override flag.
internal val ComposerState.replyTo get() = reply
internal val ComposerState.editingMessage get() = editing
internal val ComposerState.selectedMessage get() = selected
internal val ComposerState.isTyping get() = typing
internal val app.preferences.ChatBackgroundSelection.conversationOverride get() = isConversationOverride

// ChatMessagesFlatMap's names: the chat's shown messages, newest first, from the message repository.
internal val ChatViewModel.conversationRepository get() = messageRepository
internal fun DefaultMessageRepository.messages(limit: Int, conversationId: String) = observeMessages(limit, conversationId)
// ChatActionLambda kind 0's name for the sheet's Reply.
fun ChatViewModel.startReply(message: app.solronix.core.model.Message) = replyTo(message)
// forwardMessageCoroutine's names: the session and the composer's text (the caption of what it sends).
internal val ChatViewModel.session get() = sessionState
internal val ChatViewModel.composerText get() = inputText
// ChatActionRunnable's name for the settings' language pick.
internal fun app.settings.SettingsViewModel.setLanguage(language: app.preferences.AppLanguage) = selectLanguage(language)
// ChatMembersFlatMap's name: whether a user is among the chat's cached member rows.
internal fun DefaultMessageRepository.isMember(conversationId: String, userId: String) =
    typingStore.observeMembers().map { rows -> rows.any { it.conversationId == conversationId && it.userId == userId } }
// ChatMessageCallback kind 0's name: a message's failure shows as the chat's error.
internal fun ChatViewModel.handleMessageError(message: app.solronix.core.model.Message, error: String) { errorMessage.value = error }
// ChatDialogLambda kind 0's name: renames [record]'s conversation, else this chat, through the group repository.
internal suspend fun ChatViewModel.renameConversation(name: String, record: String?) {
    (groupRepository as? app.friends.DefaultGroupRepository)?.renameConversation(record ?: conversationId, name)
}
// ChatDialogLambda kind 1's form of the troubleshooting page, with no permissions or help page to open.
@androidx.compose.runtime.Composable
internal fun TroubleshootingScreen(onBack: () -> Unit, viewModel: app.settings.SettingsCenterViewModel) =
    app.settings.TroubleshootingScreen(onBack, {}, {}, viewModel)
