/*
 * Reads every row of the query into a list of ConversationEntity. call() resolves the thirteen
 * column indexes by name, walks the cursor one row at a time and closes the cursor in a finally.
 * The query is not released inside call(); only finalize releases it, so the same callable can run
 * the query again on each invocation.
 */
package data.local;

import android.database.Cursor;
import entity.ConversationEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ConversationListCallable implements Callable {
    public final ConversationMemberDao_Impl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public ConversationListCallable(ConversationMemberDao_Impl conversationMemberDao_Impl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        dao = conversationMemberDao_Impl;
        query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        // Passing null means the read has no cancellation signal.
        Cursor cursor = androidx.room.util.DBUtil.query(dao.database, query, false, null);
        try {
            // If the result set lacks one of these columns, getColumnIndexOrThrow throws
            // IllegalArgumentException, so a query that selects fewer columns fails before any row
            // is mapped.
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
            // The list is sized from getCount. An empty result gives an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Nullable columns are checked with isNull first and become null, which is why
                // lastMessageAt is boxed to Long. The three flags are stored as integers and any
                // nonzero value reads as true, so a stored 1 gives true and 0 gives false.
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
        // release returns the query to Room's shared pool, so nothing may read it after this runs.
        query.release();
    }
}
