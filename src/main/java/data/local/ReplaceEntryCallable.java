/*
 * Runs the conversation member DAO's shared replace statement with five bound values inside a
 * transaction and returns the unit value. The compiled statement is borrowed from the DAO and
 * handed back in the outer finally, after the transaction has ended. If the update throws, the
 * transaction is not marked successful and ends with a rollback.
 */
package data.local;

import androidx.room.SharedSQLiteStatement;
import runtime2.UnitValue;

import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ReplaceEntryCallable implements Callable {
    public final ConversationMemberDao_Impl owner;
    public final String ownerId;
    public final String userId;
    /**
     * Bound twice, to the third and fourth placeholders.
     */
    public final long timestamp;
    public final String txHash;

    public ReplaceEntryCallable(ConversationMemberDao_Impl conversationMemberDao_Impl, String str, String str2, long j, String str3) {
        this.owner = conversationMemberDao_Impl;
        this.ownerId = str;
        this.userId = str2;
        this.timestamp = j;
        this.txHash = str3;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ConversationMemberDao_Impl conversationMemberDao_Impl = this.owner;
        SharedSQLiteStatement sharedSqliteStatement = conversationMemberDao_Impl.replaceStatement;
        RoomDatabase roomDatabase = conversationMemberDao_Impl.database;
        // One compiled statement is shared by every caller, so it is bound and used here and then
        // released.
        SupportSQLiteStatement supportSQLiteStatementAcquire = sharedSqliteStatement.acquire();
        // Values are bound by position, so this order must follow the placeholders: owner id, user
        // id, the timestamp twice, then the hash.
        supportSQLiteStatementAcquire.bindString(1, this.ownerId);
        supportSQLiteStatementAcquire.bindString(2, this.userId);
        long timestamp = this.timestamp;
        // The same value fills both slots; for example a timestamp of 1000 is bound as parameter 3
        // and again as parameter 4.
        supportSQLiteStatementAcquire.bindLong(3, timestamp);
        supportSQLiteStatementAcquire.bindLong(4, timestamp);
        supportSQLiteStatementAcquire.bindString(5, this.txHash);
        // The inner finally ends the transaction and the outer one releases the statement, in that
        // order.
        try {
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
}
