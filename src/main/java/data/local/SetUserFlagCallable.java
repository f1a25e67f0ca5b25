/*
 * Runs ConversationMemberDao_Impl.setUserFlagStatement in one write transaction, binding the
 * boolean as parameter 1 and the id as parameter 2, and returns kotlin.Unit.
 */
package data.local;


import java.util.concurrent.Callable;

public final class SetUserFlagCallable implements Callable {
    public final ConversationMemberDao_Impl dao;
    public final boolean flag;
    public final String id;

    public SetUserFlagCallable(ConversationMemberDao_Impl conversationMemberDao_Impl, boolean flag, String id) {
        dao = conversationMemberDao_Impl;
        this.flag = flag;
        this.id = id;
    }

    @Override
    public final Object call() {
        ConversationMemberDao_Impl conversationMemberDao_Impl = dao;
        androidx.room.SharedSQLiteStatement sharedSQLiteStatement = conversationMemberDao_Impl.setUserFlagStatement;
        androidx.room.RoomDatabase roomDatabase = conversationMemberDao_Impl.database;
        androidx.sqlite.db.SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        // The flag is bound as a long, 1 for true and 0 for false, ahead of the id, and the
        // placeholders must follow that order.
        statement.bindLong(1, (long) (flag ? 1 : 0));
        statement.bindString(2, id);
        // endTransaction commits only after setTransactionSuccessful and otherwise rolls back. The
        // statement is released after that in every case.
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(statement);
        }
    }
}
