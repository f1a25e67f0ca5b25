/*
 * Runs the DAO's shared __entityAdapters statement inside one transaction, using five parameters
 * taken from the fields, and returns Unit once the row is written. The statement is acquired and
 * bound before the transaction begins. It is released in the outer finally, so it goes back to the
 * shared holder even if the update throws.
 */
package data.local;

import app.solronix.core.database.GagaDatabase_Impl;

import java.util.concurrent.Callable;

/**
 * Callable behind updateStatus. status binds at 1, serverMessageId at 2, createdAtServer at 3 and again at 4
 * (for sortTimestamp), the id at 5; a null optional value keeps the stored one.
 */
public final class UpdateMessageDetailsCallable implements Callable {
    public final MessageDaoImpl dao;
    public final String value;
    public final String otherValue;
    public final Long time;
    public final String id;

    public UpdateMessageDetailsCallable(MessageDaoImpl messageDaoImpl, String value, String otherValue, Long time, String id) {
        this.dao = messageDaoImpl;
        this.value = value;
        this.otherValue = otherValue;
        this.time = time;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        GagaDatabase_Impl gagaDatabase_Impl = this.dao.__db;
        androidx.room.SharedSQLiteStatement sharedSqliteStatement = this.dao.__entityAdapters;
        androidx.sqlite.db.SupportSQLiteStatement acquire = sharedSqliteStatement.acquire();
        acquire.bindString(1, this.value);
        // otherValue may be null, and is then bound as SQL NULL instead of being passed to
        // bindString.
        if (this.otherValue == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, this.otherValue);
        }
        if (this.time == null) {
            acquire.bindNull(3);
        } else {
            // The Long time is unboxed here only after the null check.
            acquire.bindLong(3, this.time);
        }
        // The same time also fills index 4, so indices 3 and 4 always agree. For example, a time
        // of 42 binds 42 to both, and a null time binds NULL to both.
        if (this.time == null) {
            acquire.bindNull(4);
        } else {
            acquire.bindLong(4, this.time);
        }
        acquire.bindString(5, this.id);
        try {
            gagaDatabase_Impl.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // A throw from the update skips this line, so endTransaction rolls the write back.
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
