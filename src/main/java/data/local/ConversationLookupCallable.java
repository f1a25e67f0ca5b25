/*
 * Carries one of two operations, chosen by kind. Kind 0 runs a RoomSQLiteQuery against a
 * ConversationMemberDao_Impl database and maps at most the first row to a ConversationEntity,
 * returning null when there is no row. Any other kind upserts a single SyncStateEntity through a
 * SyncStateDao_Impl inside a transaction and returns kotlin.Unit. finalize follows the same split
 * and releases the query only for kind 0.
 */
package data.local;

import android.database.Cursor;
import entity.ConversationEntity;
import entity.SyncStateEntity;

import java.util.concurrent.Callable;

public final class ConversationLookupCallable implements Callable {
    // Selects which operation call() performs.
    public final int kind;
    /**
     * A ConversationMemberDao_Impl for kind 0 and a SyncStateDao_Impl otherwise; the unchecked
     * casts in call() depend on kind matching this object.
     */
    public final Object owner;
    /**
     * The RoomSQLiteQuery for kind 0, or the SyncStateEntity to upsert for any other kind.
     */
    public final Object argument;

    /**
     * kind comes first here, whereas ConversationBatchCallable and DaoQueryCallable take it as
     * their last parameter.
     */
    public ConversationLookupCallable(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                Cursor query = androidx.room.util.DBUtil.query(((ConversationMemberDao_Impl) this.owner).database, (androidx.room.RoomSQLiteQuery) this.argument, false, null);
                try {
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "id");
                    int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "type");
                    int titleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "title");
                    int avatarIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "avatar");
                    int lastMessageIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "lastMessageId");
                    int lastMessagePreviewIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "lastMessagePreview");
                    int lastMessageAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "lastMessageAt");
                    int updatedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
                    int unreadCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "unreadCount");
                    int isPinnedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isPinned");
                    int isMutedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isMuted");
                    int isArchivedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "isArchived");
                    int cachedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "cachedAt");
                    ConversationEntity conversationEntity = null;
                    // moveToFirst returns false on an empty result, which leaves
                    // conversationEntity null. Any rows after the first are ignored even if the
                    // query returns several.
                    if (query.moveToFirst()) {
                        String id = query.getString(idIndex);
                        String type = query.getString(typeIndex);
                        String title = query.isNull(titleIndex) ? null : query.getString(titleIndex);
                        String avatar = query.isNull(avatarIndex) ? null : query.getString(avatarIndex);
                        String lastMessageId = query.isNull(lastMessageIdIndex) ? null : query.getString(lastMessageIdIndex);
                        String lastMessagePreview = query.isNull(lastMessagePreviewIndex) ? null : query.getString(lastMessagePreviewIndex);
                        Long lastMessageAt = query.isNull(lastMessageAtIndex) ? null : Long.valueOf(query.getLong(lastMessageAtIndex));
                        // A flag becomes true for any nonzero stored value. updatedAt, unreadCount
                        // and cachedAt are read without an isNull check.
                        conversationEntity = new ConversationEntity(id, type, title, avatar, lastMessageId, lastMessagePreview, lastMessageAt, query.getLong(updatedAtIndex), query.getInt(unreadCountIndex), query.getInt(isPinnedIndex) != 0, query.getInt(isMutedIndex) != 0, query.getInt(isArchivedIndex) != 0, query.getLong(cachedAtIndex));
                    }
                    return conversationEntity;
                } finally {
                    query.close();
                }
            // Kind 1 and any other non-zero value upsert sync state.
            default:
                SyncStateDao_Impl syncStateDao_Impl = (SyncStateDao_Impl) this.owner;
                androidx.room.RoomDatabase roomDatabase = syncStateDao_Impl.database;
                // The upsert sits between beginTransaction and setTransactionSuccessful. If it
                // throws, endTransaction rolls it back and the exception reaches the caller.
                roomDatabase.beginTransaction();
                try {
                    syncStateDao_Impl.upsertAdapter.upsert((SyncStateEntity) this.argument);
                    roomDatabase.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
        }
    }

    // For the lookup variant, releases the query once this callable is collected.
    @Override
    public void finalize() throws Throwable {
        // For kind 0 the query is released and super.finalize is skipped. The other kinds hold no
        // query and only defer to Object.finalize.
        switch (this.kind) {
            case 0:
                ((androidx.room.RoomSQLiteQuery) this.argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
