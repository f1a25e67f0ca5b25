package app.chat.presentation

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.friends.DefaultFriendsRepository
import app.friends.RemoteChatService
import app.friends.WalletDataSource
import app.friends.removeFriend
import app.solronix.core.model.Conversation
import app.solronix.core.model.Message
import app.solronix.core.model.User

// The names ChatInfoViewModel and AttachmentBrowserViewModel call, over the models' own names.
internal fun RemoteChatService.observeLatest(limit: Int, chatLocalChange: String) = observeMessages(limit, chatLocalChange)
internal fun Conversation.memberOf(userId: String) = otherMember(userId)
internal val Conversation.avatar get() = avatarUrl
internal val Message.url get() = mediaUrl
internal val Message.size get() = sizeBytes
internal val Message.mime get() = mimeType
internal val Message.messageId get() = remoteId
internal val User.userId get() = id

/** Message keeps no per-url metadata. */
internal val Message.urlMetadata: Nothing? get() = null

/** One media url of the message; extraMediaUrls follow it in mediaUrls. */
internal fun Message.copy(url: String?, urlMetadata: Nothing? = null, extraMediaUrls: List<String>?) =
    copy(mediaUrl = url, mediaUrls = listOfNotNull(url) + extraMediaUrls.orEmpty())

// The names ChatInfoScreen reads.
internal val ChatInfoUiState.chatId get() = conversationId
internal val ChatInfoUiState.sharedMedia get() = media

/** The chat info mute dialog's choices. */
enum class MuteOption(val label: String, val muted: Boolean) { MUTE("Mute", true), UNMUTE("Unmute", false) }

internal suspend fun RemoteChatService.clear(conversationId: String) = clearConversation(conversationId)

/** The friends repository's removal (DefaultFriendsRepository is the one implementation). */
internal suspend fun WalletDataSource.removeFriend(friendId: String) = (this as DefaultFriendsRepository).removeFriend(friendId)

/** The type the chat info continuations take as supertype. */
internal typealias SuspendFunction0<R> = suspend () -> R

/** Sends a report for review (MessageAction kind 0 calls it on ReportViewModel, this view model). */
fun ChatInfoViewModel.submitReport(messageId: String) {
    viewModelScope.launch { ReportUserContinuation(this@submitReport, messageId)() }
}

/** A reason picked in ReportReasonContent: MessageAction kind 0 closes the dialog and sends the report. */
internal fun reportReason(vm: ChatInfoViewModel, reason: String, done: MutableState<Boolean>) = MessageAction(vm, reason, done, 0)()

/** Block from a message: its sender. */
fun ChatInfoViewModel.blockSender(message: Message) {
    viewModelScope.launch { BlockUserAction(this@blockSender, message.senderId)() }
}
