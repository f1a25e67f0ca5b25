/*
 * Holds a conversation's details: title, avatar, presence, bio and membership date, plus shared
 * media, files, links and counts, defaulting to empty, null, zero or offline.
 */
package app.chat.presentation

import app.solronix.core.model.UserStatus

data class ChatInfoUiState(
    val conversationId: String = "",
    val title: String = "",
    val avatarUrl: String? = null,
    val status: UserStatus = UserStatus.OFFLINE,
    val bio: String? = null,
    val otherUserId: String = "",
    val memberSince: Long? = null,
    val media: List<SharedMediaItem> = emptyList(),
    val files: List<SharedFileItem> = emptyList(),
    val links: List<SharedLinkItem> = emptyList(),
    val contactCount: Int = 0,
    val locationCount: Int = 0,
    val messageCount: Int = 0,
)
