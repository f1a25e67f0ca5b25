/*
 * Sets or clears a flag for one id by running the conversation member DAO's shared set-flag
 * statement inside a transaction, then hands the statement back. call only delegates to setFlag,
 * and the result is always the unit value unless the update throws.
 */
package data.local;

import androidx.room.SharedSQLiteStatement;
import runtime2.UnitValue;

import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SetFlagCallable implements Callable {
    public final ConversationMemberDao_Impl dao;
    public final boolean flag;
    public final String id;

    public SetFlagCallable(ConversationMemberDao_Impl conversationMemberDao_Impl, boolean z, String str) {
        this.dao = conversationMemberDao_Impl;
        this.flag = z;
        this.id = str;
    }

    private final Object setFlag() {
        ConversationMemberDao_Impl conversationMemberDao_Impl = this.dao;
        SharedSQLiteStatement sharedSqliteStatement = conversationMemberDao_Impl.setFlagStatement;
        RoomDatabase roomDatabase = conversationMemberDao_Impl.database;
        // Borrowed from the DAO and released in the outer finally, after the transaction ends.
        SupportSQLiteStatement supportSQLiteStatementAcquire = sharedSqliteStatement.acquire();
        // SQLite has no boolean type, so true is bound as 1 and false as 0.
        supportSQLiteStatementAcquire.bindLong(1, this.flag ? 1L : 0L);
        // The id fills the second placeholder.
        supportSQLiteStatementAcquire.bindString(2, this.id);
        try {
            // If the update throws, the transaction is never marked successful and ending it rolls
            // back.
            roomDatabase.beginTransaction();
            try {
                supportSQLiteStatementAcquire.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                return UnitValue.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSqliteStatement.release(supportSQLiteStatementAcquire);
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return setFlag();
    }
}
