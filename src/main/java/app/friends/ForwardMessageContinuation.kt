/*
 * Forwards a copy of an existing message into another chat. View-once messages are rejected. Any
 * other message becomes a new PENDING message that reuses the original's content, media and
 * location fields. It is stored locally and set as the target chat's preview, then passed to the
 * outbox scheduler and the send queue. The result is whatever enqueueMessage returns.
 */
package app.friends

import app.solronix.core.model.Message
import app.solronix.core.model.MessageStatus
import app.load.state.AppError
import app.load.state.LoadState
import app.mapper.EntityMappers

internal suspend fun DefaultMessageRepository.forwardMessage(
        originalMessage: app.solronix.core.model.Message,
        presetId: String?,
        targetChatId: String,
        senderId: String,
        authorName: String,
        caption: String
): LoadState<Unit> = when {
        originalMessage.isViewOnce -> LoadState.Failure(
                error = app.load.state.AppError.ValidationError("View-once photos cannot be forwarded")
        )
        else -> {
            // When given, presetId becomes both id and clientMessageId. Otherwise idGenerator
            // supplies one.
            val messageId = presetId ?: idGenerator.next()
            val now = timeProvider.now()
            // Keeps the first author across chains. If message B was itself forwarded from A's
            // message, forwarding B records A rather than B's sender.
            val canonicalSenderId = originalMessage.originalSenderId ?: originalMessage.senderId
            
            // The caller's authorName and caption are stored in the replyToSenderName and
            // replyPreviewType fields, and createdAt is the forwarding time.
            val forwardedMsg = app.solronix.core.model.Message(
                id = messageId,
                clientMessageId = messageId,
                chatId = targetChatId,
                senderId = senderId,
                type = originalMessage.type,
                text = originalMessage.text,
                mediaUrl = originalMessage.mediaUrl,
                thumbnailUrl = originalMessage.thumbnailUrl,
                createdAt = now,
                status = app.solronix.core.model.MessageStatus.PENDING,
                replyToSenderName = authorName,
                replyPreviewType = caption,
                localMediaPath = originalMessage.localMediaPath,
                mimeType = originalMessage.mimeType,
                sizeBytes = originalMessage.sizeBytes,
                durationMs = originalMessage.durationMs,
                latitude = originalMessage.latitude,
                longitude = originalMessage.longitude,
                originalSenderId = canonicalSenderId,
                forwardedFrom = originalMessage.forwardedFrom,
                contactName = originalMessage.contactName
            )
            
            localStore.insert(app.mapper.EntityMappers.toMessageRecord(forwardedMsg))

            // Update the conversation preview before enqueueing
            val previewText = originalMessage.text ?: "📤 Forwarded"
            // The preview falls back to the forward label when the original's text is null, for
            // example a media-only message.
            upsertTyping(targetChatId, messageId, previewText, now)

            outboxScheduler.schedule(messageId)
            // Enqueue for sending
            enqueueMessage(forwardedMsg)
        }
}
