/*
 * Merges messages, the conversation, the other user, flags, background, composer state and
 * connectivity into one ChatUiState. The title, subtitle, avatar and member fields are derived
 * here, while the ids and draft come from the view model. Non-direct conversations count as
 * groups, though only GROUP type uses the conversation's own avatar.
 */
package app.chat.presentation

import app.solronix.core.model.Conversation
import app.solronix.core.model.ConversationType
import app.solronix.core.model.Message
import app.solronix.core.model.User
import app.solronix.core.model.UserStatus
import app.preferences.ChatBackgroundSelection
import app.time.TimeFormatUtil

internal fun chatStateCombiner2(
    messages: List<Message>,
    conversation: Conversation?,
    otherUser: User?,
    contentPair: Pair<ChatFlags, ChatBackgroundSelection>,
    searchPair: Pair<ComposerState, Boolean>,
    viewModel: ChatViewModel,
): ChatUiState {
    val flags = contentPair.first
    val backgroundSelection = contentPair.second
    val composer = searchPair.first
    val isOnline = searchPair.second
    val recording = composer.recording
    val myId = viewModel.currentUserId()
    val members = conversation?.members.orEmpty()
    val me = conversation?.findMember(myId)
    val typing = composer.isTyping
    val other = otherUser

    // Falls back to "Chat" when there is no conversation or it has no title for this user.
    val title = conversation?.titleFor(myId) ?: "Chat"
    // Branch order matters. A non-direct chat with 3 members gives "3 members", and with none it
    // gives null. A direct chat the user is not a member of gives null. Otherwise a known status
    // wins, then a formatted last seen, then "Offline".
    val subtitle = when {
        conversation == null -> null
        conversation.type != ConversationType.DIRECT -> if (members.isNotEmpty()) "${members.size} members" else null
        me == null -> null
        other?.status == UserStatus.ONLINE -> "Online"
        other?.status == UserStatus.AWAY -> "Away"
        other?.status == UserStatus.BUSY -> "Busy"
        else -> other?.lastSeen?.let { TimeFormatUtil.formatLastSeen(it) } ?: "Offline"
    }

    return ChatUiState(
        conversationId = viewModel.conversationId,
        title = title,
        subtitle = subtitle,
        avatarUrl = if (conversation?.type ==
            ConversationType.GROUP
        ) {
            conversation.avatarUrl
        } else {
            other?.avatarUrl
        },
        messages = messages,
        currentUserId = myId,
        otherUserId = if (me != null) members.firstOrNull { it.userId != myId }?.userId.orEmpty() else "",
        otherUserName = other?.displayName().orEmpty(),
        otherUserAvatar = other?.avatarUrl,
        otherUserStatus = other?.status ?: UserStatus.OFFLINE,
        otherUserLastSeen = other?.lastSeen,
        draft = viewModel.draftState.value,
        isLoadingOlder = flags.isLoadingOlder,
        hasMoreOlder = flags.hasMoreOlder,
        errorMessage = flags.error,
        noticeMessage = composer.notice,
        replyTo = composer.replyTo,
        editingMessage = composer.editingMessage,
        selectedMessage = composer.selectedMessage,
        isOtherTyping = typing,
        isRecording = recording.isActive,
        recordingElapsedMs = recording.elapsedMs,
        recordingLevels = recording.levels,
        isGroup = conversation != null && conversation.type != ConversationType.DIRECT,
        memberCount = members.size,
        members = members,
        isSearching = flags.isSearching,
        searchQuery = flags.searchQuery,
        isOnline = isOnline,
        myLastReadMessageId = members.firstOrNull { it.userId == myId }?.lastReadMessageId,
        chatBackground = backgroundSelection.background,
        hasCustomChatBackground = backgroundSelection.conversationOverride,
        isMuted = conversation?.isMuted ?: false,
        searchResults = flags.searchResults,
    )
}
