/*
 * Gives each chat-info type a factory of the same name whose parameter names differ from the
 * constructor's, so a caller passing messageId, fileName, avatar, userId or sharedMedia still
 * reaches the real constructor. Each function only renames its arguments and forwards them
 * unchanged.
 */
package app.chat.presentation.info

import app.chat.presentation.ChatInfoUiState
import app.chat.presentation.SharedFileItem
import app.chat.presentation.SharedLinkItem
import app.chat.presentation.SharedMediaItem
import app.solronix.core.model.Message
import app.solronix.core.model.UserStatus

// The argument names ChatInfoViewModel builds its state with (imported by name there, so they come first).
fun SharedMediaItem(messageId: String, url: String, isVideo: Boolean, thumbnailUrl: String?, message: Message) =
    SharedMediaItem(localId = messageId, url = url, isVideo = isVideo, thumbnailUrl = thumbnailUrl, message = message)

/**
 * fileName becomes name and fileUrl becomes url; size and mime pass through, so an unknown size
 * stays null.
 */
fun SharedFileItem(messageId: String, fileName: String, fileUrl: String?, size: Long?, mime: String?) =
    SharedFileItem(localId = messageId, name = fileName, url = fileUrl, size = size, mime = mime)

fun SharedLinkItem(messageId: String, url: String) = SharedLinkItem(localId = messageId, url = url)

/**
 * avatar maps to avatarUrl, userId to otherUserId, the three shared lists to media, files and
 * links, and the two shared counts to contactCount and locationCount; messageCount keeps its name.
 */
fun ChatInfoUiState(
    conversationId: String, title: String, avatar: String?, status: UserStatus, bio: String?, userId: String,
    memberSince: Long?, sharedMedia: List<SharedMediaItem>, sharedFiles: List<SharedFileItem>, sharedLinks: List<SharedLinkItem>,
    sharedContactsCount: Int, sharedLocationCount: Int, messageCount: Int,
) = ChatInfoUiState(
    conversationId = conversationId, title = title, avatarUrl = avatar, status = status, bio = bio, otherUserId = userId,
    memberSince = memberSince, media = sharedMedia, files = sharedFiles, links = sharedLinks,
    contactCount = sharedContactsCount, locationCount = sharedLocationCount, messageCount = messageCount,
)
