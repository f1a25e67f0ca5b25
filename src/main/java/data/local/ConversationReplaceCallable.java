/*
 * Carries one of two writes, chosen by kind, and runs each in its own transaction that returns
 * kotlin.Unit. Kind 0 upserts an Iterable through the replaceAdapter of a
 * ConversationMemberDao_Impl. Any other kind binds argument as a String to parameter 1 of
 * UserDaoImpl.pinUpdateStatement and executes it. UserDaoImpl.deleteUserById builds the kind 1
 * form.
 */
package data.local;


import java.util.concurrent.Callable;

public final class ConversationReplaceCallable implements Callable {
    // Selects which operation call() performs.
    public final int kind;
    /**
     * Its runtime type must match kind, because call() casts it without checking.
     */
    public final Object owner;
    public final Object argument;

    public ConversationReplaceCallable(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                ConversationMemberDao_Impl conversationMemberDao_Impl = (ConversationMemberDao_Impl) owner;
                androidx.room.RoomDatabase roomDatabase = conversationMemberDao_Impl.database;
                roomDatabase.beginTransaction();
                try {
                    // Any Iterable is accepted here, not only a list.
                    conversationMemberDao_Impl.replaceAdapter.upsert((Iterable) argument);
                    roomDatabase.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            default:
                UserDaoImpl userDaoImpl = (UserDaoImpl) owner;
                androidx.room.SharedSQLiteStatement sharedSQLiteStatement = userDaoImpl.pinUpdateStatement;
                androidx.room.RoomDatabase userDatabase = userDaoImpl.database;
                // The pooled statement is acquired once per call and handed back in the outer
                // finally, after the transaction has ended.
                androidx.sqlite.db.SupportSQLiteStatement userStatement = sharedSQLiteStatement.acquire();
                userStatement.bindString(1, (String) argument);
                try {
                    userDatabase.beginTransaction();
                    try {
                        userStatement.executeUpdateDelete();
                        userDatabase.setTransactionSuccessful();
                        return kotlin.Unit.INSTANCE;
                    } finally {
                        userDatabase.endTransaction();
                    }
                } finally {
                    sharedSQLiteStatement.release(userStatement);
                }
        }
    }
}
