/*
 * Describes everything the open conversation screen renders as one immutable value, with defaults
 * that represent an empty chat, so changes are made by copying. Two getters expose the loading
 * fields under other names, and filteredMessages derives the shown list from messages, searchQuery
 * and searchResults on every read.
 */
package app.chat.presentation

import app.solronix.core.model.ConversationMember
import app.solronix.core.model.Message
import app.solronix.core.model.UserStatus
import app.preferences.ChatBackground

/**
 * UI state for the active conversation.
 */
data class ChatUiState(
    val conversationId: String = "",
    val title: String = "",
    val subtitle: String? = null,
    val avatarUrl: String? = null,
    @JvmField
    val messages: List<Message> = emptyList(),
    val currentUserId: String = "",
    val otherUserId: String = "",
    val otherUserName: String = "",
    val otherUserAvatar: String? = null,
    val otherUserStatus: UserStatus = UserStatus.OFFLINE,
    val otherUserLastSeen: Long? = null,
    val draft: String = "",
    val isLoadingOlder: Boolean = false,
    val hasMoreOlder: Boolean = true,
    val errorMessage: String? = null,
    val noticeMessage: String? = null,
    val replyTo: Message? = null,
    val editingMessage: Message? = null,
    val selectedMessage: Message? = null,
    val isOtherTyping: Boolean = false,
    val isRecording: Boolean = false,
    val recordingElapsedMs: Long = 0,
    val recordingLevels: List<Float> = emptyList(),
    val isGroup: Boolean = false,
    val memberCount: Int = 0,
    val members: List<ConversationMember> = emptyList(),
    val isSearching: Boolean = false,
    val searchQuery: String = "",
    val isOnline: Boolean = true,
    val myLastReadMessageId: String? = null,
    val chatBackground: ChatBackground = ChatBackground.DEFAULT,
    val hasCustomChatBackground: Boolean = false,
    val isMuted: Boolean = false,
    /** Search hits merged into [filteredMessages]. */
    val searchResults: List<Message> = emptyList(),
    val wallpaperDimmed: Boolean = false,
    /** Notices shown once and cleared (ClearPendingNoteEffect, ClearPendingTitleEffect). */
    val pendingNoteMessage: String? = null,
    val pendingTitleMessage: String? = null,
) {
    /** ScreenAction kind 1's names for [hasMoreOlder] and [isLoadingOlder]. */
    val hasMoreMessages get() = hasMoreOlder
    // Both are getters, so they always mirror the fields they rename.
    val isLoadingMore get() = isLoadingOlder

    /** The messages, filtered by the in-chat search query while searching. */
    val filteredMessages: List<Message>
        get() {
            // A blank query such as "   " counts as no search, so the full list is returned
            // unfiltered.
            if (!isSearching || searchQuery.isBlank()) return messages
            // Trimming lets " pay " match "payment", which an untrimmed query with spaces would
            // not.
            val query = searchQuery.trim()
            val local = messages.filter {
                // Messages with null text compare null == true, which is false, so they never
                // match locally.
                it.text?.contains(query, ignoreCase = true) == true
            }
            // Merge local hits with the search results, de-duped by id.
            val merged = (searchResults + local)
                .distinctBy { it.id }
                .sortedBy { it.createdAt }
            // distinctBy keeps the first copy, so a searchResults entry wins over a local hit with
            // the same id; the whole merge reruns on every read.
            return merged
        }
}
