/*
 * Reads one message row. The caller's bound query runs against the message DAO's database, and the
 * first row is mapped onto a MessageEntity through thirty-five named columns, the same set
 * MessageByIdQuery maps. The entity is returned, or null when the result is empty. The cursor is
 * closed and the query released in finally, so one instance serves exactly one call.
 */
package data.local;

import android.database.Cursor;

import app.solronix.core.database.GagaDatabase_Impl;
import entity.MessageEntity;

import java.util.concurrent.Callable;

public final class MessageRowQuery implements Callable {
    public final MessageDaoImpl dao;
    /**
     * This callable owns the query once it is passed in. call() releases it, and it must not be
     * touched after that.
     */
    public final androidx.room.RoomSQLiteQuery query;

    public MessageRowQuery(MessageDaoImpl dao, androidx.room.RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        GagaDatabase_Impl database = dao.__db;
        androidx.room.RoomSQLiteQuery query = this.query;
        // With maybeCopy false, the cursor is used as DBUtil opened it rather than copied. The
        // null argument means no cancellation signal is supplied.
        Cursor cursor = androidx.room.util.DBUtil.query(database, query, false, null);
        Object result;
        try {
            // Every column index is resolved by name before the first read. A query missing any of
            // these thirty-five columns throws IllegalArgumentException here.
            int localIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "localId");
            int clientMessageIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "clientMessageId");
            int serverMessageIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "serverMessageId");
            int conversationIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
            int senderIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "senderId");
            int typeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int textColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "text");
            int mediaUrlColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "mediaUrl");
            int thumbnailUrlColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
            int replyToMessageIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "replyToMessageId");
            int createdAtClientColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createdAtClient");
            int createdAtServerColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createdAtServer");
            int sortTimestampColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sortTimestamp");
            int statusColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int editedAtColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "editedAt");
            int deletedAtColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
            int senderNameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "senderName");
            int senderAvatarColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "senderAvatar");
            int uploadProgressColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uploadProgress");
            int localMediaPathColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "localMediaPath");
            int mediaMimeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "mediaMime");
            int mediaSizeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "mediaSize");
            int mediaDurationMsColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "mediaDurationMs");
            int latitudeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int mediaUrlsColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "mediaUrls");
            int reactionsColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "reactions");
            int forwardedFromColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "forwardedFrom");
            int contactNameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "contactName");
            int contactPhoneColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "contactPhone");
            int hiddenForMeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hiddenForMe");
            int liveExpiresAtColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "liveExpiresAt");
            int pollQuestionColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pollQuestion");
            int pollOptionsColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pollOptions");
            int scheduledAtColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "scheduledAt");
            // moveToFirst returns false on an empty result, which skips the mapping and leaves
            // null to return. Rows after the first are never visited.
            boolean moveToFirst = cursor.moveToFirst();
            Long scheduledAt = null;
            result = null;
            if (moveToFirst) {
                // These identifier and type strings are taken as they are, with no isNull check,
                // unlike the optional fields further down.
                String localId = cursor.getString(localIdColumn);
                String clientMessageId = cursor.getString(clientMessageIdColumn);
                String serverMessageId = cursor.isNull(serverMessageIdColumn) ? null : cursor.getString(serverMessageIdColumn);
                String conversationId = cursor.getString(conversationIdColumn);
                String senderId = cursor.getString(senderIdColumn);
                String type = cursor.getString(typeColumn);
                String text = cursor.isNull(textColumn) ? null : cursor.getString(textColumn);
                String mediaUrl = cursor.isNull(mediaUrlColumn) ? null : cursor.getString(mediaUrlColumn);
                String thumbnailUrl = cursor.isNull(thumbnailUrlColumn) ? null : cursor.getString(thumbnailUrlColumn);
                String replyToMessageId = cursor.isNull(replyToMessageIdColumn) ? null : cursor.getString(replyToMessageIdColumn);
                long createdAtClient = cursor.getLong(createdAtClientColumn);
                // Each optional number is boxed only after isNull reports a value, so a missing
                // server timestamp arrives as null instead of a number.
                Long createdAtServer = cursor.isNull(createdAtServerColumn) ? null : Long.valueOf(cursor.getLong(createdAtServerColumn));
                long sortTimestamp = cursor.getLong(sortTimestampColumn);
                String status = cursor.getString(statusColumn);
                Long editedAt = cursor.isNull(editedAtColumn) ? null : Long.valueOf(cursor.getLong(editedAtColumn));
                Long deletedAt = cursor.isNull(deletedAtColumn) ? null : Long.valueOf(cursor.getLong(deletedAtColumn));
                String senderName = cursor.isNull(senderNameColumn) ? null : cursor.getString(senderNameColumn);
                String senderAvatar = cursor.isNull(senderAvatarColumn) ? null : cursor.getString(senderAvatarColumn);
                // Read as an int, unlike the other optional numbers, which use getLong or
                // getDouble.
                Integer uploadProgress = cursor.isNull(uploadProgressColumn) ? null : Integer.valueOf(cursor.getInt(uploadProgressColumn));
                String localMediaPath = cursor.isNull(localMediaPathColumn) ? null : cursor.getString(localMediaPathColumn);
                String mediaMime = cursor.isNull(mediaMimeColumn) ? null : cursor.getString(mediaMimeColumn);
                Long mediaSize = cursor.isNull(mediaSizeColumn) ? null : Long.valueOf(cursor.getLong(mediaSizeColumn));
                Long mediaDurationMs = cursor.isNull(mediaDurationMsColumn) ? null : Long.valueOf(cursor.getLong(mediaDurationMsColumn));
                // latitude and longitude are checked separately, so a row can carry one without
                // the other.
                Double latitude = cursor.isNull(latitudeColumn) ? null : Double.valueOf(cursor.getDouble(latitudeColumn));
                Double longitude = cursor.isNull(longitudeColumn) ? null : Double.valueOf(cursor.getDouble(longitudeColumn));
                // Text payload columns such as mediaUrls and reactions are passed through as
                // stored strings, without parsing.
                String mediaUrls = cursor.isNull(mediaUrlsColumn) ? null : cursor.getString(mediaUrlsColumn);
                String reactions = cursor.isNull(reactionsColumn) ? null : cursor.getString(reactionsColumn);
                String forwardedFrom = cursor.isNull(forwardedFromColumn) ? null : cursor.getString(forwardedFromColumn);
                String contactName = cursor.isNull(contactNameColumn) ? null : cursor.getString(contactNameColumn);
                String contactPhone = cursor.isNull(contactPhoneColumn) ? null : cursor.getString(contactPhoneColumn);
                // Zero means false and any other stored integer means true, so 2 would also map to
                // true.
                boolean hiddenForMe = cursor.getInt(hiddenForMeColumn) != 0;
                Long liveExpiresAt = cursor.isNull(liveExpiresAtColumn) ? null : Long.valueOf(cursor.getLong(liveExpiresAtColumn));
                String pollQuestion = cursor.isNull(pollQuestionColumn) ? null : cursor.getString(pollQuestionColumn);
                String pollOptions = cursor.isNull(pollOptionsColumn) ? null : cursor.getString(pollOptionsColumn);
                // scheduledAt keeps its initial null when the column is NULL and becomes a boxed
                // Long otherwise.
                if (!cursor.isNull(scheduledAtColumn)) {
                    scheduledAt = cursor.getLong(scheduledAtColumn);
                    result = scheduledAt;
                }
                // The arguments line up one for one with the lookups above. Reordering either side
                // silently swaps same-typed fields such as text and mediaUrl.
                result = new MessageEntity(localId, clientMessageId, serverMessageId, conversationId, senderId, type, text,
                        mediaUrl, thumbnailUrl, replyToMessageId, createdAtClient, createdAtServer, sortTimestamp, status,
                        editedAt, deletedAt, senderName, senderAvatar, uploadProgress, localMediaPath, mediaMime, mediaSize,
                        mediaDurationMs, latitude, longitude, mediaUrls, reactions, forwardedFrom, contactName, contactPhone,
                        hiddenForMe, liveExpiresAt, pollQuestion, pollOptions, scheduledAt);
            }
        } finally {
            // The finally block runs on success and on any throw. It frees the cursor and hands
            // the query back to Room's pool.
            cursor.close();
            query.release();
        }
        return result;
    }
}
