/*
 * Maps every row of the query to a ConversationEntity and returns the rows as a list. Column
 * indexes are looked up by name once per call, each row is read in order, and the cursor is closed
 * in a finally whether or not mapping throws. The query outlives each call and is released only
 * from finalize, so repeated invocations reuse the same bound query.
 */
package data.local;

import android.database.Cursor;
import entity.ConversationEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ConversationListSnapshotCallable implements Callable {
    public final ConversationMemberDao_Impl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public ConversationListSnapshotCallable(ConversationMemberDao_Impl conversationMemberDao_Impl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        dao = conversationMemberDao_Impl;
        query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        // null passes no cancellation signal, so the read runs to completion once started.
        Cursor cursor = androidx.room.util.DBUtil.query(dao.database, query, false, null);
        try {
            // The lookups are done before the loop so each row reads by index. A column missing
            // from the result makes getColumnIndexOrThrow throw IllegalArgumentException.
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int titleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int avatarIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
            int lastMessageIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastMessageId");
            int lastMessagePreviewIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastMessagePreview");
            int lastMessageAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastMessageAt");
            int updatedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            int unreadCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "unreadCount");
            int isPinnedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isPinned");
            int isMutedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isMuted");
            int isArchivedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isArchived");
            int cachedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "cachedAt");
            // The capacity comes from getCount. When there are no rows, the loop never runs and an
            // empty list is returned.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // title, avatar, lastMessageId, lastMessagePreview and lastMessageAt are tested
                // with isNull and become null when empty. isPinned, isMuted and isArchived read
                // true for any nonzero integer, for example 1, and false only for 0.
                arrayList.add(new ConversationEntity(cursor.getString(idIndex), cursor.getString(typeIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(avatarIndex) ? null : cursor.getString(avatarIndex), cursor.isNull(lastMessageIdIndex) ? null : cursor.getString(lastMessageIdIndex), cursor.isNull(lastMessagePreviewIndex) ? null : cursor.getString(lastMessagePreviewIndex), cursor.isNull(lastMessageAtIndex) ? null : Long.valueOf(cursor.getLong(lastMessageAtIndex)), cursor.getLong(updatedAtIndex), cursor.getInt(unreadCountIndex), cursor.getInt(isPinnedIndex) != 0, cursor.getInt(isMutedIndex) != 0, cursor.getInt(isArchivedIndex) != 0, cursor.getLong(cachedAtIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    // Releases the query once this callable is collected.
    @Override
    public final void finalize() {
        // Once released, the query belongs to Room's pool again and this callable must not run
        // afterwards.
        query.release();
    }
}
