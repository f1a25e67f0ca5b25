/*
 * Writes one long timestamp onto a message by id through the DAO's shared time statement, inside
 * its own transaction. The timestamp goes to placeholder 1 and the id to 2. The statement is
 * borrowed from the DAO and released after each run.
 */
package data.local;

import app.solronix.core.database.GagaDatabase_Impl;

import java.util.concurrent.Callable;

public final class UpdateMessageTimeCallable implements Callable {
    public final MessageDaoImpl dao;
    public final long timestamp;
    public final String id;

    public UpdateMessageTimeCallable(MessageDaoImpl messageDaoImpl, long timestamp, String id) {
        this.dao = messageDaoImpl;
        this.timestamp = timestamp;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        GagaDatabase_Impl gagaDatabase_Impl;
        androidx.room.SharedSQLiteStatement sharedSqliteStatement;
        gagaDatabase_Impl = this.dao.__db;
        sharedSqliteStatement = this.dao.__preparedStmtOfUpdateMessageTime;
        androidx.sqlite.db.SupportSQLiteStatement acquire = sharedSqliteStatement.acquire();
        // `timestamp` is a primitive long, so this callable cannot bind NULL into the column.
        acquire.bindLong(1, this.timestamp);
        acquire.bindString(2, this.id);
        try {
            gagaDatabase_Impl.beginTransaction();
            try {
                // A failure here skips `setTransactionSuccessful`, so the change is rolled back.
                acquire.executeUpdateDelete();
                gagaDatabase_Impl.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                gagaDatabase_Impl.endTransaction();
            }
        } finally {
            // The statement goes back to the DAO whether or not the update succeeded.
            sharedSqliteStatement.release(acquire);
        }
    }
}
