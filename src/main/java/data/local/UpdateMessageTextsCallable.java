/*
 * Writes a required string, an optional string and an id through the DAO's shared
 * __nullableLongStatement in one transaction, then returns Unit. The acquired statement is
 * released in the outer finally whether or not the update succeeds.
 */
package data.local;

import app.solronix.core.database.GagaDatabase_Impl;

import java.util.concurrent.Callable;

/**
 * Callable behind setAttachment. mediaUrl binds at 1, thumbnailUrl (may be null) at 2 and the id at 3.
 */
public final class UpdateMessageTextsCallable implements Callable {
    public final MessageDaoImpl dao;
    public final String value;
    public final String otherValue;
    public final String id;

    public UpdateMessageTextsCallable(MessageDaoImpl messageDaoImpl, String value, String otherValue, String id) {
        this.dao = messageDaoImpl;
        this.value = value;
        this.otherValue = otherValue;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        GagaDatabase_Impl gagaDatabase_Impl = this.dao.__db;
        androidx.room.SharedSQLiteStatement sharedSqliteStatement = this.dao.__nullableLongStatement;
        androidx.sqlite.db.SupportSQLiteStatement acquire = sharedSqliteStatement.acquire();
        acquire.bindString(1, this.value);
        // Only otherValue has a null branch, which binds SQL NULL at index 2. value and id go
        // straight to bindString, so they must be non-null.
        if (this.otherValue == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, this.otherValue);
        }
        acquire.bindString(3, this.id);
        try {
            gagaDatabase_Impl.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                gagaDatabase_Impl.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                gagaDatabase_Impl.endTransaction();
            }
        } finally {
            // The release comes after endTransaction, so the statement goes back to
            // __nullableLongStatement even when the transaction fails.
            sharedSqliteStatement.release(acquire);
        }
    }
}
