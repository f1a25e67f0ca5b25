/*
 * Runs a Room query against the DAO's database and turns every row of the result into a
 * MessageEntity, returning them as a list in cursor order. The cursor is closed on both the normal
 * and the failure path. Call never releases the query, so one instance can be called repeatedly
 * with the same bound query, and release waits for finalize. Column positions are looked up by
 * name once per call, and each row is then read by position.
 */
package data.local;

import android.database.Cursor;

import entity.MessageEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Callable whose call result is an ArrayList of MessageEntity; because the types are raw, callers
 * receive a plain Object and must cast it.
 */
public final class MessageListLoader implements Callable {

    /**
     * Only the database handle of this DAO is read in call.
     */
    public final MessageDaoImpl dao;

    /**
     * Room's pooled query holding the SQL and its bound arguments; this class runs it but neither
     * builds nor binds it.
     */
    public final androidx.room.RoomSQLiteQuery query;

    public MessageListLoader(MessageDaoImpl dao, androidx.room.RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        // The false flag tells Room not to copy the result into an in-memory cursor, so rows are
        // read straight from the database cursor; null means no cancellation signal.
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the result lacks that column, so a
            // SELECT that omits any of these 35 columns fails here before any row is read, and the
            // catch below still closes the cursor.
            int localIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "localId");
            int clientMessageIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "clientMessageId");
            int serverMessageIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "serverMessageId");
            int conversationIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
            int senderIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "senderId");
            int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int textIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "text");
            int mediaUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "mediaUrl");
            int thumbnailUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
            int replyToMessageIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "replyToMessageId");
            int createdAtClientIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createdAtClient");
            int createdAtServerIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createdAtServer");
            int sortTimestampIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sortTimestamp");
            int statusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int editedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "editedAt");
            int deletedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
            int senderNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "senderName");
            int senderAvatarIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "senderAvatar");
            int uploadProgressIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uploadProgress");
            int localMediaPathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "localMediaPath");
            int mediaMimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "mediaMime");
            int mediaSizeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "mediaSize");
            int mediaDurationMsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "mediaDurationMs");
            int latitudeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int mediaUrlsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "mediaUrls");
            int reactionsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "reactions");
            int forwardedFromIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "forwardedFrom");
            int contactNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "contactName");
            int contactPhoneIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "contactPhone");
            int hiddenForMeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hiddenForMe");
            int liveExpiresAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "liveExpiresAt");
            int pollQuestionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pollQuestion");
            int pollOptionsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pollOptions");
            int scheduledAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "scheduledAt");
            // Sizing the list from getCount avoids growth during the loop; an empty result gives
            // an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row exactly once
            // and returns false after the last.
            while (cursor.moveToNext()) {
                // Arguments go to the MessageEntity constructor by position, so their order must
                // match it exactly. Columns wrapped in isNull map SQL NULL to Java null, and
                // numeric ones are boxed as Long, Integer or Double so they can hold it. localId,
                // clientMessageId, conversationId, senderId, type and status are read without a
                // check, and createdAtClient and sortTimestamp are read as primitive longs.
                // hiddenForMe is stored as an integer and becomes true for any nonzero value, for
                // example 1 or 2, and false only for 0.
                arrayList.add(new MessageEntity(
                        cursor.getString(localIdIndex),
                        cursor.getString(clientMessageIdIndex),
                        cursor.isNull(serverMessageIdIndex) ? null : cursor.getString(serverMessageIdIndex),
                        cursor.getString(conversationIdIndex),
                        cursor.getString(senderIdIndex),
                        cursor.getString(typeIndex),
                        cursor.isNull(textIndex) ? null : cursor.getString(textIndex),
                        cursor.isNull(mediaUrlIndex) ? null : cursor.getString(mediaUrlIndex),
                        cursor.isNull(thumbnailUrlIndex) ? null : cursor.getString(thumbnailUrlIndex),
                        cursor.isNull(replyToMessageIdIndex) ? null : cursor.getString(replyToMessageIdIndex),
                        cursor.getLong(createdAtClientIndex),
                        cursor.isNull(createdAtServerIndex) ? null : Long.valueOf(cursor.getLong(createdAtServerIndex)),
                        cursor.getLong(sortTimestampIndex),
                        cursor.getString(statusIndex),
                        cursor.isNull(editedAtIndex) ? null : Long.valueOf(cursor.getLong(editedAtIndex)),
                        cursor.isNull(deletedAtIndex) ? null : Long.valueOf(cursor.getLong(deletedAtIndex)),
                        cursor.isNull(senderNameIndex) ? null : cursor.getString(senderNameIndex),
                        cursor.isNull(senderAvatarIndex) ? null : cursor.getString(senderAvatarIndex),
                        cursor.isNull(uploadProgressIndex) ? null : Integer.valueOf(cursor.getInt(uploadProgressIndex)),
                        cursor.isNull(localMediaPathIndex) ? null : cursor.getString(localMediaPathIndex),
                        cursor.isNull(mediaMimeIndex) ? null : cursor.getString(mediaMimeIndex),
                        cursor.isNull(mediaSizeIndex) ? null : Long.valueOf(cursor.getLong(mediaSizeIndex)),
                        cursor.isNull(mediaDurationMsIndex) ? null : Long.valueOf(cursor.getLong(mediaDurationMsIndex)),
                        cursor.isNull(latitudeIndex) ? null : Double.valueOf(cursor.getDouble(latitudeIndex)),
                        cursor.isNull(longitudeIndex) ? null : Double.valueOf(cursor.getDouble(longitudeIndex)),
                        cursor.isNull(mediaUrlsIndex) ? null : cursor.getString(mediaUrlsIndex),
                        cursor.isNull(reactionsIndex) ? null : cursor.getString(reactionsIndex),
                        cursor.isNull(forwardedFromIndex) ? null : cursor.getString(forwardedFromIndex),
                        cursor.isNull(contactNameIndex) ? null : cursor.getString(contactNameIndex),
                        cursor.isNull(contactPhoneIndex) ? null : cursor.getString(contactPhoneIndex),
                        cursor.getInt(hiddenForMeIndex) != 0,
                        cursor.isNull(liveExpiresAtIndex) ? null : Long.valueOf(cursor.getLong(liveExpiresAtIndex)),
                        cursor.isNull(pollQuestionIndex) ? null : cursor.getString(pollQuestionIndex),
                        cursor.isNull(pollOptionsIndex) ? null : cursor.getString(pollOptionsIndex),
                        cursor.isNull(scheduledAtIndex) ? null : Long.valueOf(cursor.getLong(scheduledAtIndex))));
            }
            // Closed before the return so the database cursor is not left open, while the query
            // stays bound for a later call; the list holds values already read, so it stays valid
            // afterwards.
            cursor.close();
            return arrayList;
        } catch (Throwable th) {
            // Any failure, from a missing column to an unreadable row, closes the cursor before
            // the same Throwable is rethrown unchanged.
            cursor.close();
            throw th;
        }
    }

    // The query is released only once this callable is collected.
    @Override
    public final void finalize() {
        // Hands the query back to Room's shared pool; after this it must not be run again.
        this.query.release();
    }
}
