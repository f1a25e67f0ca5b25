/*
 * Binds a MessageEntity to an UPDATE that rewrites all 35 messages columns of the row whose
 * localId matches. bind reuses the insert adapter's column binding and then adds the key.
 */
package data.local;

import entity.MessageEntity;

/**
 * Rewrites every column of the messages row with the entity's localId. The update half of the
 * DAO's upsert.
 */
public final class MessageUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<MessageEntity> {
    public MessageUpdateAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // The SET list must keep the INSERT's column order, because bindColumns fills indices 1 to
        // 35 for both queries.
        return "UPDATE `messages` SET `localId` = ?,`clientMessageId` = ?,`serverMessageId` = ?,`conversationId` = ?,`senderId` = ?,`type` = ?,`text` = ?,`mediaUrl` = ?,`thumbnailUrl` = ?,`replyToMessageId` = ?,`createdAtClient` = ?,`createdAtServer` = ?,`sortTimestamp` = ?,`status` = ?,`editedAt` = ?,`deletedAt` = ?,`senderName` = ?,`senderAvatar` = ?,`uploadProgress` = ?,`localMediaPath` = ?,`mediaMime` = ?,`mediaSize` = ?,`mediaDurationMs` = ?,`latitude` = ?,`longitude` = ?,`mediaUrls` = ?,`reactions` = ?,`forwardedFrom` = ?,`contactName` = ?,`contactPhone` = ?,`hiddenForMe` = ?,`liveExpiresAt` = ?,`pollQuestion` = ?,`pollOptions` = ?,`scheduledAt` = ? WHERE `localId` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, MessageEntity entity) {
        MessageInsertAdapter.bindColumns(statement, entity);
        // The WHERE key goes to index 36, past the last SET column. localId is also set at index 1
        // to the same value, so the key never changes.
        statement.bindString(36, entity.localId);
    }
}
