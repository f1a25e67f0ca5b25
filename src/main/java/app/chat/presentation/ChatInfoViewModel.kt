/*
 * Builds the chat info screen's state from three streams: recent messages, the conversation and
 * the other member's profile. Each emission of any of them rebuilds the header fields and the
 * shared media, file and link lists. Snackbar text is kept in one shared flow. Mute and the
 * confirmed clear, remove and block actions write to it, as do the action classes, which reach
 * this view model's repositories directly.
 */
package app.chat.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.presentation.info.ChatInfoUiState
import app.chat.presentation.info.SharedFileItem
import app.chat.presentation.info.SharedLinkItem
import app.chat.presentation.info.SharedMediaItem
import app.friends.ChatStreamSource
import app.friends.ChatSyncSource
import app.friends.FriendsRepository
import app.friends.RemoteChatService
import app.friends.RequestSource
import app.friends.WalletDataSource
import app.solronix.core.model.ConversationType
import app.solronix.core.model.MessageType
import app.solronix.core.model.User
import app.solronix.core.model.UserStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.solronix.core.network.rest.SupabaseRestApi

class ChatInfoViewModel(
    savedStateHandle: SavedStateHandle,
    internal val messageRepository: RemoteChatService,
    private val conversationRepository: FriendsRepository,
    private val userRepository: ChatStreamSource,
    private val authRepository: ChatSyncSource,
    internal val blockRepository: RequestSource,
    internal val friendsRepository: WalletDataSource,
    internal val privacyApi: SupabaseRestApi,
) : ViewModel() {
    /**
     * If the saved state has no "conversationId" this is an empty string, and every flow below is
     * still built for that id.
     */
    internal val conversationId: String = savedStateHandle["conversationId"] ?: ""

    /**
     * Null means no snackbar is pending; clearSnackbar resets it to null.
     */
    internal val snackbarMessages = MutableStateFlow<String?>(null)
    val snackbarFlow: StateFlow<String?> = snackbarMessages.asStateFlow()

    /**
     * Read again on each call from the auth state's current value, so it follows sign-in changes;
     * it is empty when there is no session.
     */
    private fun currentUserId(): String = authRepository.observeState().value?.userId ?: ""

    private val conversationFlow = conversationRepository.friendFlow(conversationId)

    /**
     * The member id only changes when the conversation's membership does, so distinctUntilChanged
     * keeps repeated conversation emissions from restarting the profile stream. flatMapLatest
     * drops the previous user's stream when the id changes, and a blank id gives a single null
     * user.
     */
    private val userFlow: Flow<User?> = conversationFlow
        .map { conv -> conv?.memberOf(currentUserId())?.userId.orEmpty() }
        .distinctUntilChanged()
        .flatMapLatest { userId ->
            if (userId.isBlank()) flowOf(null) else userRepository.observeMessages(userId)
        }

    /**
     * Title falls back from a non-blank display name to the conversation's title for the current
     * user and then to "Chat". WhileSubscribed(5_000) keeps the sources alive for five seconds
     * after the last collector leaves. Until the first emission the value is the default
     * ChatInfoUiState().
     */
    val state: StateFlow<ChatInfoUiState> = combine(
        messageRepository.observeLatest(limit = 40, chatLocalChange = conversationId),
        conversationRepository.friendFlow(conversationId),
        userFlow,
    ) { messages, conversation, user ->
        val title = user?.displayName?.takeIf { it.isNotBlank() }
            ?: conversation?.titleFor(currentUserId())
            ?: "Chat"
        // Group chats use the conversation's avatar; any other type, or a missing conversation,
        // uses the member's avatar.
        val avatarUrl = if (conversation?.type == ConversationType.GROUP) {
            conversation.avatar
        } else {
            user?.avatarUrl
        }
        // With no profile loaded the member shows as offline.
        val status = user?.status ?: UserStatus.OFFLINE
        val userId = conversation?.memberOf(currentUserId())?.userId.orEmpty()
        // A zero or negative join time becomes null.
        val since = user?.memberSince?.takeIf { it > 0 }

        // Every shared list is built over the reversed message list, so items come out in the
        // opposite order to observeLatest's. asReversed is a view and copies nothing.
        val media = messages.asReversed().flatMap { msg ->
            when (msg.type) {
                // An image message gives one item per URL, for example three items for three URLs,
                // and each copy holds only its own URL.
                MessageType.IMAGE ->
                    msg.mediaUrls
                        .map { url ->
                            SharedMediaItem(
                                messageId = msg.id,
                                url = url,
                                isVideo = false,
                                thumbnailUrl = null,
                                // the metadata belongs only to the message's own url
                                message = msg.copy(
                                    url = url,
                                    urlMetadata = if (url == msg.url) msg.urlMetadata else null,
                                    extraMediaUrls = null,
                                ),
                            )
                        }
                // A video message gives at most one item, for its first URL, and carries the
                // message's thumbnail.
                MessageType.VIDEO ->
                    msg.mediaUrls
                        .take(1)
                        .map { url ->
                            SharedMediaItem(
                                messageId = msg.id,
                                url = url,
                                isVideo = true,
                                thumbnailUrl = msg.thumbnailUrl,
                                message = msg.copy(url = url, extraMediaUrls = null),
                            )
                        }
                else -> emptyList()
            }
        }

        val files = messages
            .asReversed()
            .filter { it.type == MessageType.FILE }
            .map { msg ->
                val fileName = msg.url?.substringAfterLast('/')?.takeIf { it.isNotBlank() } ?: "Document"
                SharedFileItem(
                    messageId = msg.id,
                    fileName = fileName,
                    fileUrl = msg.url,
                    size = msg.size,
                    mime = msg.mime,
                )
            }

        // Messages with no text or no match are skipped, and only the first link in a message is
        // kept.
        val links = messages.asReversed().mapNotNull { msg ->
            val text = msg.text
            if (text.isNullOrBlank()) return@mapNotNull null
            // The pattern stops at whitespace, so punctuation right after an address becomes part
            // of the link.
            val url = urlPattern.find(text)?.value ?: return@mapNotNull null
            SharedLinkItem(messageId = msg.id, url = url)
        }

        // Contacts and locations are only counted within the observed messages, not listed.
        val contactCount = messages.count { it.type == MessageType.CONTACT }
        val locationCount = messages.count { it.type == MessageType.LOCATION }

        ChatInfoUiState(
            conversationId = conversationId,
            title = title,
            avatar = avatarUrl,
            status = status,
            bio = user?.bio,
            userId = userId,
            memberSince = since,
            sharedMedia = media,
            sharedFiles = files,
            sharedLinks = links,
            sharedContactsCount = contactCount,
            sharedLocationCount = locationCount,
            messageCount = messages.size,
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), ChatInfoUiState())

    /** The mute dialog's choices; a conversation keeps only a muted flag. */
    val muteOptions = MuteOption.entries

    fun clearSnackbar() {
        snackbarMessages.value = null
    }

    fun mute(option: MuteOption) {
        // The snackbar text is set only after setFriendMuted returns; if the call throws, no
        // message is shown.
        viewModelScope.launch {
            conversationRepository.setFriendMuted(conversationId, option.muted)
            snackbarMessages.value = if (option.muted) "Notifications muted" else "Notifications unmuted"
        }
    }

    /** Runs a confirmed "clear", "remove" or (any other value) "block" against the other member. */
    fun confirmAction(action: String) {
        // The id is taken from the state's value at the time of the call, before the launch. If
        // nothing is collecting the state, that value may still be the initial default.
        val userId = state.value.otherUserId
        viewModelScope.launch {
            when (action) {
                "clear" -> ClearChatContinuation(this@ChatInfoViewModel)()
                "remove" -> RemoveFriendContinuation(this@ChatInfoViewModel, userId)()
                else -> BlockUserAction(this@ChatInfoViewModel, userId)()
            }
        }
    }

    companion object {
        private val urlPattern = Regex("https?://\\S+")
    }
}
