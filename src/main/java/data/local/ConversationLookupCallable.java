package data.local;

import android.database.Cursor;
import K3.p_2;
import K3.r_2;
import M3.a_2;
import M3.b_2;
import T8.E_2;
import entity.ConversationEntity;
import entity.SyncStateEntity;

import java.util.concurrent.Callable;

/**
 * Kind 0 reads at most one ConversationEntity from an r_2 query. Any other kind upserts a
 * SyncStateEntity through SyncStateDao_Impl inside one c()/k() pair.
 */
public final class ConversationLookupCallable implements Callable {
    // Selects which operation call() performs.
    public final int kind;
    public final Object owner;
    public final Object argument;

    public ConversationLookupCallable(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                // For kind 0, argument must be the r_2 query. It is not released here; finalize
                // handles that.
                Cursor query = b_2.b(((ConversationMemberDao_Impl) this.owner).database, (r_2) this.argument);
                try {
                    int idIndex = a_2.a("id", query);
                    int typeIndex = a_2.a("type", query);
                    int titleIndex = a_2.a("title", query);
                    int avatarIndex = a_2.a("avatar", query);
                    int lastMessageIdIndex = a_2.a("lastMessageId", query);
                    int lastMessagePreviewIndex = a_2.a("lastMessagePreview", query);
                    int lastMessageAtIndex = a_2.a("lastMessageAt", query);
                    int updatedAtIndex = a_2.a("updatedAt", query);
                    int unreadCountIndex = a_2.a("unreadCount", query);
                    int isPinnedIndex = a_2.a("isPinned", query);
                    int isMutedIndex = a_2.a("isMuted", query);
                    int isArchivedIndex = a_2.a("isArchived", query);
                    int cachedAtIndex = a_2.a("cachedAt", query);
                    // Stays null when the query returns no rows. Only the first row is read, and
                    // any extra rows are ignored.
                    ConversationEntity conversationEntity = null;
                    if (query.moveToFirst()) {
                        String id = query.getString(idIndex);
                        String type = query.getString(typeIndex);
                        String title = query.isNull(titleIndex) ? null : query.getString(titleIndex);
                        String avatar = query.isNull(avatarIndex) ? null : query.getString(avatarIndex);
                        String lastMessageId = query.isNull(lastMessageIdIndex) ? null : query.getString(lastMessageIdIndex);
                        String lastMessagePreview = query.isNull(lastMessagePreviewIndex) ? null : query.getString(lastMessagePreviewIndex);
                        Long lastMessageAt = query.isNull(lastMessageAtIndex) ? null : Long.valueOf(query.getLong(lastMessageAtIndex));
                        // Flag columns read as true for any nonzero int, for example 1 or 2.
                        conversationEntity = new ConversationEntity(id, type, title, avatar, lastMessageId, lastMessagePreview, lastMessageAt, query.getLong(updatedAtIndex), query.getInt(unreadCountIndex), query.getInt(isPinnedIndex) != 0, query.getInt(isMutedIndex) != 0, query.getInt(isArchivedIndex) != 0, query.getLong(cachedAtIndex));
                    }
                    return conversationEntity;
                } finally {
                    query.close();
                }
            default:
                // argument must be a SyncStateEntity here, or the cast throws ClassCastException.
                SyncStateDao_Impl syncStateDao_Impl = (SyncStateDao_Impl) this.owner;
                p_2 roomDatabase = syncStateDao_Impl.database;
                roomDatabase.c();
                try {
                    syncStateDao_Impl.upsertAdapter.c((SyncStateEntity) this.argument);
                    roomDatabase.q();
                    return E_2.a;
                } finally {
                    roomDatabase.k();
                }
        }
    }

    // For the lookup variant, releases the query once this callable is collected.
    @Override
    public void finalize() throws Throwable {
        // Other kinds hold a SyncStateEntity, which cannot be cast to r_2, so they fall through to
        // super.finalize().
        switch (this.kind) {
            case 0:
                ((r_2) this.argument).k();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
