/*
 * Writes a string, a timestamp and an id through the DAO's shared __timestampStatement in one
 * transaction, then returns Unit. The statement is acquired and bound first, then released in the
 * outer finally even when the update throws.
 */
package data.local;

import app.solronix.core.database.GagaDatabase_Impl;

import java.util.concurrent.Callable;

/**
 * Callable behind updateText. The text binds at 1, editedAt at 2 and the id at 3.
 */
public final class UpdateMessageStampCallable implements Callable {
    public final MessageDaoImpl dao;
    public final String value;
    /**
     * time is a primitive long, so it is bound with no null branch, unlike the nullable time in
     * UpdateMessageDetailsCallable.
     */
    public final long time;
    public final String id;

    public UpdateMessageStampCallable(MessageDaoImpl messageDaoImpl, String value, long time, String id) {
        this.dao = messageDaoImpl;
        this.value = value;
        this.time = time;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        GagaDatabase_Impl gagaDatabase_Impl = this.dao.__db;
        androidx.room.SharedSQLiteStatement sharedSqliteStatement = this.dao.__timestampStatement;
        androidx.sqlite.db.SupportSQLiteStatement acquire = sharedSqliteStatement.acquire();
        // value and id use bindString with no null branch, so both must be non-null.
        acquire.bindString(1, this.value);
        acquire.bindLong(2, this.time);
        acquire.bindString(3, this.id);
        try {
            gagaDatabase_Impl.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // This line is reached only if the update returns. After a throw, endTransaction
                // rolls the write back.
                gagaDatabase_Impl.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                gagaDatabase_Impl.endTransaction();
            }
        } finally {
            sharedSqliteStatement.release(acquire);
        }
    }
}
