/*
 * Carries one of two write operations, chosen by kind, and runs each in its own Room transaction
 * that returns kotlin.Unit. Kind 0 treats owner as a ConversationMemberDao_Impl and upserts an
 * ArrayList through its insertAdapter. Any other kind treats owner as a UserDaoImpl, binds
 * argument as a String and executes that DAO's flagUpdateStatement. UserDaoImpl.deleteUser builds
 * the kind 1 form.
 */
package data.local;


import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ConversationBatchCallable implements Callable {
    // Selects which operation call() performs.
    public final int kind;
    /**
     * Either a ConversationMemberDao_Impl or a UserDaoImpl; call() casts it according to kind, so
     * a mismatched pair throws ClassCastException.
     */
    public final Object owner;
    /**
     * An ArrayList for kind 0 and a String for every other kind.
     */
    public final Serializable argument;

    public ConversationBatchCallable(Object owner, Serializable argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            // The whole list is upserted inside one transaction, so if an item fails partway
            // through, endTransaction rolls back the items already written.
            case 0:
                ConversationMemberDao_Impl conversationMemberDao_Impl = (ConversationMemberDao_Impl) this.owner;
                androidx.room.RoomDatabase roomDatabase = conversationMemberDao_Impl.database;
                roomDatabase.beginTransaction();
                try {
                    conversationMemberDao_Impl.insertAdapter.upsert((ArrayList) this.argument);
                    roomDatabase.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            // Kind 1 and every other non-zero value land here.
            default:
                UserDaoImpl userDaoImpl = (UserDaoImpl) this.owner;
                androidx.room.SharedSQLiteStatement sharedSQLiteStatement = userDaoImpl.flagUpdateStatement;
                androidx.room.RoomDatabase userDatabase = userDaoImpl.database;
                androidx.sqlite.db.SupportSQLiteStatement userStatement = sharedSQLiteStatement.acquire();
                userStatement.bindString(1, (String) this.argument);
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
