/*
 * Binds a ConversationMemberEntity into the seven-column INSERT for conversation_members. Room's
 * EntityInsertionAdapter calls it whenever member rows are inserted.
 */
package data.local;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import entity.ConversationMemberEntity;

public final class ConversationMemberInsertAdapter extends androidx.room.EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // The INSERT has no conflict clause, so an existing conversationId and userId pair makes
        // SQLite raise a constraint error.
        return "INSERT INTO `conversation_members` (`conversationId`,`userId`,`role`,`joinedAt`,`lastReadMessageId`,`displayName`,`avatar`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        ConversationMemberEntity toEntity = (ConversationMemberEntity) obj;
        // Indices 1 to 7 follow the column list order. The four required fields are bound without
        // a null check.
        statement.bindString(1, toEntity.conversationId);
        statement.bindString(2, toEntity.userId);
        statement.bindString(3, toEntity.role);
        statement.bindLong(4, toEntity.joinedAt);
        String str = toEntity.lastReadMessageId;
        // lastReadMessageId, displayName and avatar may be null, and then SQL NULL is bound.
        if (str == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str);
        }
        String str2 = toEntity.displayName;
        if (str2 == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, str2);
        }
        String str3 = toEntity.avatar;
        if (str3 == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, str3);
        }
    }

    public ConversationMemberInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
