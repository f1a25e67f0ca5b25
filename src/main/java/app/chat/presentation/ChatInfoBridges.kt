package app.chat.presentation

import app.friends.RemoteChatService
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
