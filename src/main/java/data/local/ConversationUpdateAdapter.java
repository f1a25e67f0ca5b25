/*
 * Binds a ConversationEntity into an UPDATE that overwrites all thirteen conversations columns. It
 * targets the row whose id equals the entity's conversationId.
 */
package data.local;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import entity.ConversationEntity;

public final class ConversationUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "UPDATE `conversations` SET `id` = ?,`type` = ?,`title` = ?,`avatar` = ?,`lastMessageId` = ?,`lastMessagePreview` = ?,`lastMessageAt` = ?,`updatedAt` = ?,`unreadCount` = ?,`isPinned` = ?,`isMuted` = ?,`isArchived` = ?,`cachedAt` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        ConversationEntity toEntity = (ConversationEntity) obj;
        // conversationId fills the id column at 1 and the WHERE key at 14, so the id is rewritten
        // to itself.
        statement.bindString(1, toEntity.conversationId);
        statement.bindString(2, toEntity.type);
        String str = toEntity.title;
        // Null title, avatar, lastMessageId and lastMessagePreview clear their columns instead of
        // keeping the old values.
        if (str == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str);
        }
        String str2 = toEntity.avatar;
        if (str2 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str2);
        }
        String str3 = toEntity.lastMessageId;
        if (str3 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str3);
        }
        String str4 = toEntity.lastMessagePreview;
        if (str4 == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, str4);
        }
        // lastMessageAt is a boxed Long. A null binds SQL NULL; otherwise it is unboxed with
        // longValue.
        Long l7 = toEntity.lastMessageAt;
        if (l7 == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, l7.longValue());
        }
        // updatedAt, unreadCount and cachedAt are bound directly, with no null branch.
        statement.bindLong(8, toEntity.updatedAt);
        statement.bindLong(9, toEntity.unreadCount);
        // Booleans are stored as 1 and 0. For example, a pinned, unmuted, unarchived conversation
        // binds 1, 0, 0 at indices 10 to 12.
        statement.bindLong(10, toEntity.isPinned ? 1L : 0L);
        statement.bindLong(11, toEntity.isMuted ? 1L : 0L);
        statement.bindLong(12, toEntity.isArchived ? 1L : 0L);
        statement.bindLong(13, toEntity.cachedAt);
        statement.bindString(14, toEntity.conversationId);
    }

    public ConversationUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
