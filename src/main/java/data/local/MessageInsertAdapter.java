/*
 * Binds a MessageEntity to Room's INSERT for the messages table. createQuery supplies a fixed
 * statement with 35 placeholders, and bind hands the work to bindColumns. MessageUpdateAdapter
 * calls bindColumns too, so the placeholder order fixed here is shared by both statements.
 * Nullable entity fields are bound as SQL NULL, while primitive and boolean fields are always
 * bound as values.
 */
package data.local;

import entity.MessageEntity;

/**
 * Inserts one MessageEntity into messages, binding its 35 columns in table order. The insert half
 * of the DAO's upsert.
 */
public final class MessageInsertAdapter extends androidx.room.EntityInsertionAdapter<MessageEntity> {
    /**
     * The database goes to Room's SharedSQLiteStatement base, which compiles createQuery and hands
     * the cached statement back to later inserts once it is free again.
     */
    public MessageInsertAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // The column order sets the placeholder numbers: localId is ?1 and scheduledAt is ?35.
        // Adding or moving a column means renumbering bindColumns and the UPDATE in
        // MessageUpdateAdapter, whose key sits just past the last column.
        return "INSERT INTO `messages` (`localId`,`clientMessageId`,`serverMessageId`,`conversationId`,`senderId`,`type`,`text`,`mediaUrl`,`thumbnailUrl`,`replyToMessageId`,`createdAtClient`,`createdAtServer`,`sortTimestamp`,`status`,`editedAt`,`deletedAt`,`senderName`,`senderAvatar`,`uploadProgress`,`localMediaPath`,`mediaMime`,`mediaSize`,`mediaDurationMs`,`latitude`,`longitude`,`mediaUrls`,`reactions`,`forwardedFrom`,`contactName`,`contactPhone`,`hiddenForMe`,`liveExpiresAt`,`pollQuestion`,`pollOptions`,`scheduledAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, MessageEntity entity) {
        // Using the shared bindColumns keeps insert and update binding the same 35 values at the
        // same indices.
        bindColumns(statement, entity);
    }

    /** Binds the 35 columns in table order; the update adapter binds the same, then its key. */
    static void bindColumns(androidx.sqlite.db.SupportSQLiteStatement statement, MessageEntity entity) {
        // localId, clientMessageId, conversationId, senderId, type and status are bound with no
        // null check, so the entity must supply them. Every other text column goes through a null
        // branch.
        statement.bindString(1, entity.localId);
        statement.bindString(2, entity.clientMessageId);
        // The pattern for each nullable field: a null value writes SQL NULL at its index, and any
        // other value is bound as is. Either branch sets the index, so no placeholder is left
        // unbound.
        if (entity.serverMessageId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.serverMessageId);
        }
        statement.bindString(4, entity.conversationId);
        statement.bindString(5, entity.senderId);
        statement.bindString(6, entity.type);
        if (entity.text == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.text);
        }
        if (entity.mediaUrl == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.mediaUrl);
        }
        if (entity.thumbnailUrl == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.thumbnailUrl);
        }
        if (entity.replyToMessageId == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.replyToMessageId);
        }
        // createdAtClient and sortTimestamp are primitive longs and are always bound. The nullable
        // Long timestamps below are unboxed with longValue only after their null check, which
        // avoids a NullPointerException from unboxing.
        statement.bindLong(11, entity.createdAtClient);
        if (entity.createdAtServer == null) {
            statement.bindNull(12);
        } else {
            statement.bindLong(12, entity.createdAtServer.longValue());
        }
        statement.bindLong(13, entity.sortTimestamp);
        statement.bindString(14, entity.status);
        if (entity.editedAt == null) {
            statement.bindNull(15);
        } else {
            statement.bindLong(15, entity.editedAt.longValue());
        }
        if (entity.deletedAt == null) {
            statement.bindNull(16);
        } else {
            statement.bindLong(16, entity.deletedAt.longValue());
        }
        if (entity.senderName == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, entity.senderName);
        }
        if (entity.senderAvatar == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, entity.senderAvatar);
        }
        if (entity.uploadProgress == null) {
            statement.bindNull(19);
        } else {
            statement.bindLong(19, entity.uploadProgress.longValue());
        }
        if (entity.localMediaPath == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, entity.localMediaPath);
        }
        if (entity.mediaMime == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, entity.mediaMime);
        }
        if (entity.mediaSize == null) {
            statement.bindNull(22);
        } else {
            statement.bindLong(22, entity.mediaSize.longValue());
        }
        if (entity.mediaDurationMs == null) {
            statement.bindNull(23);
        } else {
            statement.bindLong(23, entity.mediaDurationMs.longValue());
        }
        // latitude and longitude are nullable Doubles bound with bindDouble. An entity with no
        // location stores NULL in both columns.
        if (entity.latitude == null) {
            statement.bindNull(24);
        } else {
            statement.bindDouble(24, entity.latitude.doubleValue());
        }
        if (entity.longitude == null) {
            statement.bindNull(25);
        } else {
            statement.bindDouble(25, entity.longitude.doubleValue());
        }
        // mediaUrls is bound as whatever string the entity holds. This adapter does not encode or
        // check it.
        if (entity.mediaUrls == null) {
            statement.bindNull(26);
        } else {
            statement.bindString(26, entity.mediaUrls);
        }
        if (entity.reactions == null) {
            statement.bindNull(27);
        } else {
            statement.bindString(27, entity.reactions);
        }
        if (entity.forwardedFrom == null) {
            statement.bindNull(28);
        } else {
            statement.bindString(28, entity.forwardedFrom);
        }
        if (entity.contactName == null) {
            statement.bindNull(29);
        } else {
            statement.bindString(29, entity.contactName);
        }
        if (entity.contactPhone == null) {
            statement.bindNull(30);
        } else {
            statement.bindString(30, entity.contactPhone);
        }
        // SQLite has no boolean type, so hiddenForMe is stored as an integer: true binds 1 and
        // false binds 0.
        statement.bindLong(31, entity.hiddenForMe ? 1L : 0L);
        if (entity.liveExpiresAt == null) {
            statement.bindNull(32);
        } else {
            statement.bindLong(32, entity.liveExpiresAt.longValue());
        }
        if (entity.pollQuestion == null) {
            statement.bindNull(33);
        } else {
            statement.bindString(33, entity.pollQuestion);
        }
        if (entity.pollOptions == null) {
            statement.bindNull(34);
        } else {
            statement.bindString(34, entity.pollOptions);
        }
        // scheduledAt is index 35, the last placeholder of the INSERT. MessageUpdateAdapter puts
        // its WHERE key at 36, right after it.
        if (entity.scheduledAt == null) {
            statement.bindNull(35);
        } else {
            statement.bindLong(35, entity.scheduledAt.longValue());
        }
    }
}
