package data.local;

import android.database.Cursor;
import K3.r_2;
import M3.a_2;
import M3.b_2;
import entity.ConversationEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Same row mapping as ConversationListCallable. An empty result gives an empty list, and the query
 * is released only in finalize.
 */
public final class ConversationListSnapshotCallable implements Callable {
    public final ConversationMemberDao_Impl dao;
    public final r_2 query;

    public ConversationListSnapshotCallable(ConversationMemberDao_Impl conversationMemberDao_Impl, r_2 roomSQLiteQuery) {
        dao = conversationMemberDao_Impl;
        query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        // The query is not released after the cursor closes, so repeated call() invocations run
        // the same query again.
        Cursor cursor = b_2.b(dao.database, query);
        try {
            // Indexes are resolved by column name once, before any row is read.
            int idIndex = a_2.a("id", cursor);
            int typeIndex = a_2.a("type", cursor);
            int titleIndex = a_2.a("title", cursor);
            int avatarIndex = a_2.a("avatar", cursor);
            int lastMessageIdIndex = a_2.a("lastMessageId", cursor);
            int lastMessagePreviewIndex = a_2.a("lastMessagePreview", cursor);
            int lastMessageAtIndex = a_2.a("lastMessageAt", cursor);
            int updatedAtIndex = a_2.a("updatedAt", cursor);
            int unreadCountIndex = a_2.a("unreadCount", cursor);
            int isPinnedIndex = a_2.a("isPinned", cursor);
            int isMutedIndex = a_2.a("isMuted", cursor);
            int isArchivedIndex = a_2.a("isArchived", cursor);
            int cachedAtIndex = a_2.a("cachedAt", cursor);
            // The capacity from getCount() is only a size hint. Iteration still relies on
            // moveToNext().
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Nullable columns become null, and id, type, updatedAt and the counts are read
                // directly. isPinned, isMuted and isArchived are true for any nonzero int.
                arrayList.add(new ConversationEntity(cursor.getString(idIndex), cursor.getString(typeIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(avatarIndex) ? null : cursor.getString(avatarIndex), cursor.isNull(lastMessageIdIndex) ? null : cursor.getString(lastMessageIdIndex), cursor.isNull(lastMessagePreviewIndex) ? null : cursor.getString(lastMessagePreviewIndex), cursor.isNull(lastMessageAtIndex) ? null : Long.valueOf(cursor.getLong(lastMessageAtIndex)), cursor.getLong(updatedAtIndex), cursor.getInt(unreadCountIndex), cursor.getInt(isPinnedIndex) != 0, cursor.getInt(isMutedIndex) != 0, cursor.getInt(isArchivedIndex) != 0, cursor.getLong(cachedAtIndex)));
            }
            return arrayList;
        } finally {
            // Closing the cursor does not release the query.
            cursor.close();
        }
    }

    // Releases the query once this callable is collected.
    @Override
    public final void finalize() {
        query.k();
    }
}
