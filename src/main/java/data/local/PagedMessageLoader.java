package data.local;

import android.database.Cursor;

import app.solronix.core.database.GagaDatabase_Impl;
import entity.MessageEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps rows the same way MessageListLoader does. The difference is that call() itself calls
 * query.k() after closing the cursor, on success and on failure, so this class needs no
 * finalize().
 */
public final class PagedMessageLoader implements Callable {

    public final MessageDaoImpl dao;

    public final K3.r_2 query;

    public PagedMessageLoader(MessageDaoImpl dao, K3.r_2 query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        GagaDatabase_Impl database = this.dao.__db;
        K3.r_2 query = this.query;
        // The database and query are held in locals so the same query instance is the one released
        // below.
        Cursor cursor = M3.b_2.b(database, query);
        try {
            // Indices are looked up by column name once, before iterating rows.
            int localIdIndex = M3.a_2.a("localId", cursor);
            int clientMessageIdIndex = M3.a_2.a("clientMessageId", cursor);
            int serverMessageIdIndex = M3.a_2.a("serverMessageId", cursor);
            int conversationIdIndex = M3.a_2.a("conversationId", cursor);
            int senderIdIndex = M3.a_2.a("senderId", cursor);
            int typeIndex = M3.a_2.a("type", cursor);
            int textIndex = M3.a_2.a("text", cursor);
            int mediaUrlIndex = M3.a_2.a("mediaUrl", cursor);
            int thumbnailUrlIndex = M3.a_2.a("thumbnailUrl", cursor);
            int replyToMessageIdIndex = M3.a_2.a("replyToMessageId", cursor);
            int createdAtClientIndex = M3.a_2.a("createdAtClient", cursor);
            int createdAtServerIndex = M3.a_2.a("createdAtServer", cursor);
            int sortTimestampIndex = M3.a_2.a("sortTimestamp", cursor);
            int statusIndex = M3.a_2.a("status", cursor);
            int editedAtIndex = M3.a_2.a("editedAt", cursor);
            int deletedAtIndex = M3.a_2.a("deletedAt", cursor);
            int senderNameIndex = M3.a_2.a("senderName", cursor);
            int senderAvatarIndex = M3.a_2.a("senderAvatar", cursor);
            int uploadProgressIndex = M3.a_2.a("uploadProgress", cursor);
            int localMediaPathIndex = M3.a_2.a("localMediaPath", cursor);
            int mediaMimeIndex = M3.a_2.a("mediaMime", cursor);
            int mediaSizeIndex = M3.a_2.a("mediaSize", cursor);
            int mediaDurationMsIndex = M3.a_2.a("mediaDurationMs", cursor);
            int latitudeIndex = M3.a_2.a("latitude", cursor);
            int longitudeIndex = M3.a_2.a("longitude", cursor);
            int mediaUrlsIndex = M3.a_2.a("mediaUrls", cursor);
            int reactionsIndex = M3.a_2.a("reactions", cursor);
            int forwardedFromIndex = M3.a_2.a("forwardedFrom", cursor);
            int contactNameIndex = M3.a_2.a("contactName", cursor);
            int contactPhoneIndex = M3.a_2.a("contactPhone", cursor);
            int hiddenForMeIndex = M3.a_2.a("hiddenForMe", cursor);
            int liveExpiresAtIndex = M3.a_2.a("liveExpiresAt", cursor);
            int pollQuestionIndex = M3.a_2.a("pollQuestion", cursor);
            int pollOptionsIndex = M3.a_2.a("pollOptions", cursor);
            int scheduledAtIndex = M3.a_2.a("scheduledAt", cursor);
            // Presized to the row count. No rows yields an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Argument order must match MessageEntity's constructor. Nullable columns are
                // checked with isNull first, so NULL maps to null rather than 0. hiddenForMe maps
                // 0 to false and any non-zero value to true.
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
            // The cursor is closed before query.k(). The catch path keeps the same order.
            cursor.close();
            query.k();
            return arrayList;
        } catch (Throwable th) {
            // The failure path releases both and then rethrows the original Throwable unchanged.
            cursor.close();
            query.k();
            throw th;
        }
    }
}
