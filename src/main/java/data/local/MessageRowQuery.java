package data.local;

import android.database.Cursor;

import app.database.support.QueryHandle;
import app.solronix.core.database.GagaDatabase_Impl;
import dbutil.CursorColumns;
import dbutil.QueryRunner;
import entity.MessageEntity;

import java.util.concurrent.Callable;

public final class MessageRowQuery implements Callable {
    public final MessageDao_Impl dao;
    public final QueryHandle query;

    public MessageRowQuery(MessageDao_Impl dao, QueryHandle query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        GagaDatabase_Impl database = dao.database;
        QueryHandle query = this.query;
        Cursor cursor = QueryRunner.query(database, query);
        Object result;
        try {
            int localIdColumn = CursorColumns.indexOrThrow("localId", cursor);
            int clientMessageIdColumn = CursorColumns.indexOrThrow("clientMessageId", cursor);
            int serverMessageIdColumn = CursorColumns.indexOrThrow("serverMessageId", cursor);
            int conversationIdColumn = CursorColumns.indexOrThrow("conversationId", cursor);
            int senderIdColumn = CursorColumns.indexOrThrow("senderId", cursor);
            int typeColumn = CursorColumns.indexOrThrow("type", cursor);
            int textColumn = CursorColumns.indexOrThrow("text", cursor);
            int mediaUrlColumn = CursorColumns.indexOrThrow("mediaUrl", cursor);
            int thumbnailUrlColumn = CursorColumns.indexOrThrow("thumbnailUrl", cursor);
            int replyToMessageIdColumn = CursorColumns.indexOrThrow("replyToMessageId", cursor);
            int createdAtClientColumn = CursorColumns.indexOrThrow("createdAtClient", cursor);
            int createdAtServerColumn = CursorColumns.indexOrThrow("createdAtServer", cursor);
            int sortTimestampColumn = CursorColumns.indexOrThrow("sortTimestamp", cursor);
            int statusColumn = CursorColumns.indexOrThrow("status", cursor);
            int editedAtColumn = CursorColumns.indexOrThrow("editedAt", cursor);
            int deletedAtColumn = CursorColumns.indexOrThrow("deletedAt", cursor);
            int senderNameColumn = CursorColumns.indexOrThrow("senderName", cursor);
            int senderAvatarColumn = CursorColumns.indexOrThrow("senderAvatar", cursor);
            int uploadProgressColumn = CursorColumns.indexOrThrow("uploadProgress", cursor);
            int localMediaPathColumn = CursorColumns.indexOrThrow("localMediaPath", cursor);
            int mediaMimeColumn = CursorColumns.indexOrThrow("mediaMime", cursor);
            int mediaSizeColumn = CursorColumns.indexOrThrow("mediaSize", cursor);
            int mediaDurationMsColumn = CursorColumns.indexOrThrow("mediaDurationMs", cursor);
            int latitudeColumn = CursorColumns.indexOrThrow("latitude", cursor);
            int longitudeColumn = CursorColumns.indexOrThrow("longitude", cursor);
            int mediaUrlsColumn = CursorColumns.indexOrThrow("mediaUrls", cursor);
            int reactionsColumn = CursorColumns.indexOrThrow("reactions", cursor);
            int forwardedFromColumn = CursorColumns.indexOrThrow("forwardedFrom", cursor);
            int contactNameColumn = CursorColumns.indexOrThrow("contactName", cursor);
            int contactPhoneColumn = CursorColumns.indexOrThrow("contactPhone", cursor);
            int hiddenForMeColumn = CursorColumns.indexOrThrow("hiddenForMe", cursor);
            int liveExpiresAtColumn = CursorColumns.indexOrThrow("liveExpiresAt", cursor);
            int pollQuestionColumn = CursorColumns.indexOrThrow("pollQuestion", cursor);
            int pollOptionsColumn = CursorColumns.indexOrThrow("pollOptions", cursor);
            int scheduledAtColumn = CursorColumns.indexOrThrow("scheduledAt", cursor);
            boolean moveToFirst = cursor.moveToFirst();
            Long scheduledAt = null;
            result = null;
            if (moveToFirst) {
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
                Long createdAtServer = cursor.isNull(createdAtServerColumn) ? null : Long.valueOf(cursor.getLong(createdAtServerColumn));
                long sortTimestamp = cursor.getLong(sortTimestampColumn);
                String status = cursor.getString(statusColumn);
                Long editedAt = cursor.isNull(editedAtColumn) ? null : Long.valueOf(cursor.getLong(editedAtColumn));
                Long deletedAt = cursor.isNull(deletedAtColumn) ? null : Long.valueOf(cursor.getLong(deletedAtColumn));
                String senderName = cursor.isNull(senderNameColumn) ? null : cursor.getString(senderNameColumn);
                String senderAvatar = cursor.isNull(senderAvatarColumn) ? null : cursor.getString(senderAvatarColumn);
                Integer uploadProgress = cursor.isNull(uploadProgressColumn) ? null : Integer.valueOf(cursor.getInt(uploadProgressColumn));
                String localMediaPath = cursor.isNull(localMediaPathColumn) ? null : cursor.getString(localMediaPathColumn);
                String mediaMime = cursor.isNull(mediaMimeColumn) ? null : cursor.getString(mediaMimeColumn);
                Long mediaSize = cursor.isNull(mediaSizeColumn) ? null : Long.valueOf(cursor.getLong(mediaSizeColumn));
                Long mediaDurationMs = cursor.isNull(mediaDurationMsColumn) ? null : Long.valueOf(cursor.getLong(mediaDurationMsColumn));
                Double latitude = cursor.isNull(latitudeColumn) ? null : Double.valueOf(cursor.getDouble(latitudeColumn));
                Double longitude = cursor.isNull(longitudeColumn) ? null : Double.valueOf(cursor.getDouble(longitudeColumn));
                String mediaUrls = cursor.isNull(mediaUrlsColumn) ? null : cursor.getString(mediaUrlsColumn);
                String reactions = cursor.isNull(reactionsColumn) ? null : cursor.getString(reactionsColumn);
                String forwardedFrom = cursor.isNull(forwardedFromColumn) ? null : cursor.getString(forwardedFromColumn);
                String contactName = cursor.isNull(contactNameColumn) ? null : cursor.getString(contactNameColumn);
                String contactPhone = cursor.isNull(contactPhoneColumn) ? null : cursor.getString(contactPhoneColumn);
                boolean hiddenForMe = cursor.getInt(hiddenForMeColumn) != 0;
                Long liveExpiresAt = cursor.isNull(liveExpiresAtColumn) ? null : Long.valueOf(cursor.getLong(liveExpiresAtColumn));
                String pollQuestion = cursor.isNull(pollQuestionColumn) ? null : cursor.getString(pollQuestionColumn);
                String pollOptions = cursor.isNull(pollOptionsColumn) ? null : cursor.getString(pollOptionsColumn);
                if (!cursor.isNull(scheduledAtColumn)) {
                    scheduledAt = cursor.getLong(scheduledAtColumn);
                    result = scheduledAt;
                }
                result = new MessageEntity(localId, clientMessageId, serverMessageId, conversationId, senderId, type, text,
                        mediaUrl, thumbnailUrl, replyToMessageId, createdAtClient, createdAtServer, sortTimestamp, status,
                        editedAt, deletedAt, senderName, senderAvatar, uploadProgress, localMediaPath, mediaMime, mediaSize,
                        mediaDurationMs, latitude, longitude, mediaUrls, reactions, forwardedFrom, contactName, contactPhone,
                        hiddenForMe, liveExpiresAt, pollQuestion, pollOptions, scheduledAt);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return result;
    }
}
