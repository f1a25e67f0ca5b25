/*
 * Binds a ConversationMemberEntity into an UPDATE that rewrites all seven conversation_members
 * columns. It finds the row to change by conversationId and userId.
 */
package data.local;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import entity.ConversationMemberEntity;

public final class ConversationMemberUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "UPDATE `conversation_members` SET `conversationId` = ?,`userId` = ?,`role` = ?,`joinedAt` = ?,`lastReadMessageId` = ?,`displayName` = ?,`avatar` = ? WHERE `conversationId` = ? AND `userId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        ConversationMemberEntity toEntity = (ConversationMemberEntity) obj;
        statement.bindString(1, toEntity.conversationId);
        // userId is kept in a local because it is bound twice, as the new value at 2 and as the
        // key at 9.
        String str = toEntity.userId;
        statement.bindString(2, str);
        statement.bindString(3, toEntity.role);
        statement.bindLong(4, toEntity.joinedAt);
        String str2 = toEntity.lastReadMessageId;
        // A null nullable field binds SQL NULL, so it clears the stored value rather than keeping
        // it.
        if (str2 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str2);
        }
        String str3 = toEntity.displayName;
        if (str3 == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, str3);
        }
        String str4 = toEntity.avatar;
        if (str4 == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, str4);
        }
        // Indices 8 and 9 put the entity's own key into the WHERE clause. If no row matches, zero
        // rows change and no error is raised.
        statement.bindString(8, toEntity.conversationId);
        statement.bindString(9, str);
    }

    public ConversationMemberUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
