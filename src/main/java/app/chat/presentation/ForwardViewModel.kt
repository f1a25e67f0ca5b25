/*
 * Builds the list of places a message can be forwarded to by merging conversations with contacts,
 * holds a multi-select set of them, and sends the message to each chosen one. destinations is
 * recomputed whenever either source emits, and toggleSelection looks keys up in its current value.
 * send checks the sending flag, sets it, and launches ForwardSendTask. That task resolves a
 * conversation for each destination and resends the message with a stable idempotency key. At the
 * end it clears the flag and the selection, then reports how many sends succeeded.
 */
package app.chat.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.friends.ChatStreamSource
import app.friends.ChatSyncSource
import app.friends.FriendsRepository
import app.friends.RemoteChatService
import app.solronix.core.model.ConversationType
import app.solronix.core.model.Message
import app.load.state.LoadState
import app.session.AuthSession
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * ViewModel for the forward picker: lists the possible destinations and forwards a message to the
 * ones the user selected.
 */
class ForwardViewModel(
    private val conversationRepository: FriendsRepository,
    private val messageRepository: RemoteChatService,
    private val userRepository: ChatStreamSource,
    internal val authRepository: ChatSyncSource,
) : ViewModel() {

    /** Forward destinations built from contacts and conversations, de-duplicated by key. */
    val destinations: StateFlow<List<ForwardDestination>> = combine(
        conversationRepository.friendsFlow()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList()),
        userRepository.observeReactions("")
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList()),
    ) { conversations, contacts ->
        val meId = authRepository.observeState().value?.userId.orEmpty()
        // Direct chats also record the other member's user id, so a contact who already has a chat
        // is not listed twice. For groups userId stays null.
        val conversationDestinations = conversations.map { conversation ->
            val isGroup = conversation.type != ConversationType.DIRECT
            val other = if (isGroup) null else conversation.otherMember(meId)
            ForwardDestination(
                key = "chat:${conversation.id}",
                title = conversation.titleFor(meId),
                subtitle = conversation.title?.takeIf { it.isNotBlank() },
                isGroup = isGroup,
                conversationId = conversation.id,
                userId = other?.userId,
                avatarUrl = conversation.avatarUrl ?: other?.avatarUrl,
            )
        }
        // User ids of direct chats; contacts in this set, and the signed-in user, are left out
        // below.
        val existingUserIds = conversationDestinations.mapNotNullTo(HashSet()) { it.userId }
        // Contacts are placed before conversations, and distinctBy keeps only the first
        // destination per key. For example, two conversations with the same id yield one entry.
        val contactDestinations = contacts
            .asSequence()
            .filter { it.userId != meId && it.userId !in existingUserIds }
            .map { c ->
                ForwardDestination(
                    key = "user:${c.userId}",
                    title = c.nickName,
                    subtitle = null,
                    isGroup = false,
                    conversationId = null,
                    userId = c.userId,
                    avatarUrl = c.avatar,
                )
            }
            .toList()
        (contactDestinations + conversationDestinations).distinctBy { it.key }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /** Destinations the user has ticked (multi-select). */
    private val _selectedDestinations = MutableStateFlow<Set<ForwardDestination>>(emptySet())
    val selectedDestinationsFlow: StateFlow<Set<ForwardDestination>> = _selectedDestinations.asStateFlow()

    private val _isSending = MutableStateFlow(false)
    val isSendingFlow: StateFlow<Boolean> = _isSending.asStateFlow()

    // The names ChatEffectLambda kind 1 (the forward sheet's Send) reads: the flag it sets before launching, the
    // destinations and the keys of the ticked ones.
    internal val isSending get() = _isSending
    /**
     * Returns the view model itself, whose destinations flow is the list being read.
     */
    internal val destinationSource get() = this
    /**
     * Each read builds a new StateFlow holding the selected keys at that moment, so it does not
     * follow later selection changes.
     */
    internal val selectedIds: StateFlow<Set<String>> get() = MutableStateFlow(_selectedDestinations.value.mapTo(HashSet()) { it.key })

    /** The forward's send as the coroutine body that ChatEffectLambda kind 1 launches, from the message's own chat. */
    internal suspend fun sendTo(targets: List<ForwardDestination>, message: Message, currentUser: AuthSession?, onComplete: (Int) -> Unit) =
        ForwardSendTask(ArrayList(targets), message, this, message.chatId, currentUser, onComplete).send()

    /** Ticks the destination with [key] (ForwardDestination.key), or unticks it. */
    fun toggleSelection(key: String) {
        // A key not in the current destinations list is ignored.
        val destination = destinations.value.firstOrNull { it.key == key } ?: return
        // Adding when absent and removing when present makes repeated calls with one key
        // alternate.
        _selectedDestinations.value = _selectedDestinations.value.let { if (destination in it) it - destination else it + destination }
    }

    /** The signed-in user, whom [send] forwards as. */
    fun currentSession(): AuthSession? = authRepository.observeState().value

    /**
     * Forwards [message] to each of [destinations] in turn. [onComplete] receives the number of
     * successful sends.
     */
    fun send(
        message: Message,
        conversationId: String,
        currentUser: AuthSession?,
        destinations: List<ForwardDestination>,
        onComplete: (sent: Int) -> Unit,
    ) {
        // An empty list or a send already in progress makes the call return without running, and
        // onComplete is not called.
        if (destinations.isEmpty() || _isSending.value) return
        // Set before launching so a second call sees it at once; ForwardSendTask clears it after
        // the loop.
        _isSending.value = true
        // Copied so that later changes to the caller's list do not affect the loop.
        val targets = ArrayList(destinations)
        viewModelScope.launch {
            ForwardSendTask(targets, message, this@ForwardViewModel, conversationId, currentUser, onComplete).send()
        }
    }

    /**
     * Holds one forward's inputs so the loop can run inside a coroutine. It reads the view model's
     * repositories and writes its private flows directly.
     */
    private class ForwardSendTask(
        private val targets: ArrayList<ForwardDestination>,
        private val message: Message,
        private val viewModel: ForwardViewModel,
        private val conversationId: String,
        private val currentUser: AuthSession?,
        private val onComplete: (sent: Int) -> Unit,
    ) {
        suspend fun send() {
            var sent = 0
            for (destination in targets) {
                // A destination without a conversation id falls back to its user id. The
                // repository call's Success data, if it is a String, becomes the target chat. Any
                // other result skips this destination without counting it.
                val targetConversationId = destination.conversationId ?: destination.userId?.let {
                    (viewModel.conversationRepository.updateFriendNickname(currentUser?.userId.orEmpty(), it) as? LoadState.Success<*>)?.data as? String
                } ?: continue
                // Deterministic per (source message, destination).
                val idempotencyKey = "fwd-" + UUID.nameUUIDFromBytes("${message.sourceClientId}|${destination.key}".toByteArray()).toString()
                val result = viewModel.messageRepository.resendMessage(
                    message = message,
                    targetConversationId = targetConversationId,
                    originConversationId = conversationId,
                    senderName = currentUser?.displayName,
                    createdAtIso = null,
                    idempotencyKey = idempotencyKey,
                    senderId = currentUser?.userId.orEmpty(),
                )
                // Only a Success counts. Three targets with one skipped and one failed give sent =
                // 1.
                if (result is LoadState.Success<*>) sent++
            }
            // The flag and selection are reset before onComplete runs, so the callback sees a
            // cleared state.
            viewModel._isSending.value = false
            viewModel._selectedDestinations.value = emptySet()
            onComplete.invoke(sent)
        }
    }
}

/** ChatEffectLambda kind 1's send task: [userId] is the session's, which the task forwards as. */
@Suppress("UNUSED_PARAMETER")
internal fun ForwardSendTask(
    targets: List<ForwardDestination>,
    message: Message,
    viewModel: ForwardViewModel,
    userId: String,
    session: AuthSession?,
    onComplete: (Int) -> Unit,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = { viewModel.sendTo(targets, message, session, onComplete) }
