package data.local;

import android.database.Cursor;
import K3.r_2;
import M3.a_2;
import M3.b_2;
import entity.ConversationEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps every row of the query to a ConversationEntity. An empty result yields an empty list, never
 * null.
 */
public final class ConversationListCallable implements Callable {
    public final ConversationMemberDao_Impl dao;
    public final r_2 query;

    public ConversationListCallable(ConversationMemberDao_Impl conversationMemberDao_Impl, r_2 roomSQLiteQuery) {
        dao = conversationMemberDao_Impl;
        query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        // The query is not released in call(), so call() can run more than once. Release waits for
        // finalize.
        Cursor cursor = b_2.b(dao.database, query);
        try {
            // Indexes are resolved once from the column names before the loop, not per row.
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
            // getCount() only presizes the list. The loop itself stops when moveToNext() returns
            // false.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // title, avatar and the lastMessage fields become null on NULL. Flag columns map
                // any nonzero int to true, so 2 reads as true.
                arrayList.add(new ConversationEntity(cursor.getString(idIndex), cursor.getString(typeIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.isNull(avatarIndex) ? null : cursor.getString(avatarIndex), cursor.isNull(lastMessageIdIndex) ? null : cursor.getString(lastMessageIdIndex), cursor.isNull(lastMessagePreviewIndex) ? null : cursor.getString(lastMessagePreviewIndex), cursor.isNull(lastMessageAtIndex) ? null : Long.valueOf(cursor.getLong(lastMessageAtIndex)), cursor.getLong(updatedAtIndex), cursor.getInt(unreadCountIndex), cursor.getInt(isPinnedIndex) != 0, cursor.getInt(isMutedIndex) != 0, cursor.getInt(isArchivedIndex) != 0, cursor.getLong(cachedAtIndex)));
            }
            return arrayList;
        } finally {
            // Only the cursor is closed here. The query stays open for reuse.
            cursor.close();
        }
    }

    // Releases the query once this callable is collected.
    @Override
    public final void finalize() {
        query.k();
    }
}
