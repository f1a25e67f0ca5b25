/*
 * Executes ConversationMemberDao_Impl.deleteByIdStatement, with the given id bound to its first
 * parameter, inside one write transaction and returns kotlin.Unit.
 */
package data.local;


import java.util.concurrent.Callable;

public final class DeleteByIdCallable implements Callable {
    public final ConversationMemberDao_Impl dao;
    public final String id;

    public DeleteByIdCallable(ConversationMemberDao_Impl conversationMemberDao_Impl, String id) {
        dao = conversationMemberDao_Impl;
        this.id = id;
    }

    /**
     * The DAO keeps one pooled statement for all callers, so call() releases it in the outer
     * finally whatever happens. Without the successful mark, endTransaction rolls back the change.
     */
    @Override
    public final Object call() {
        ConversationMemberDao_Impl conversationMemberDao_Impl = dao;
        androidx.room.SharedSQLiteStatement sharedSQLiteStatement = conversationMemberDao_Impl.deleteByIdStatement;
        androidx.room.RoomDatabase roomDatabase = conversationMemberDao_Impl.database;
        androidx.sqlite.db.SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        statement.bindString(1, id);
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
