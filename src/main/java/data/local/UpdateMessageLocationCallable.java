/*
 * Writes a latitude and longitude onto one message through the DAO's shared location statement,
 * inside its own transaction. Both coordinates are bound as doubles at placeholders 1 and 2, and
 * the id is bound at 3. The statement is borrowed from the DAO for the duration of `call()` and
 * then released.
 */
package data.local;

import app.solronix.core.database.GagaDatabase_Impl;

import java.util.concurrent.Callable;

public final class UpdateMessageLocationCallable implements Callable {
    public final MessageDaoImpl dao;
    public final double latitude;
    public final double longitude;
    public final String id;

    public UpdateMessageLocationCallable(MessageDaoImpl messageDaoImpl, double latitude, double longitude, String id) {
        this.dao = messageDaoImpl;
        this.latitude = latitude;
        this.longitude = longitude;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        GagaDatabase_Impl gagaDatabase_Impl;
        androidx.room.SharedSQLiteStatement sharedSqliteStatement;
        gagaDatabase_Impl = this.dao.__db;
        sharedSqliteStatement = this.dao.__preparedStmtOfUpdateMessageLocation;
        androidx.sqlite.db.SupportSQLiteStatement acquire = sharedSqliteStatement.acquire();
        // The binding order matches the DAO's `updateLocation` arguments: latitude, then
        // longitude, then id.
        acquire.bindDouble(1, this.latitude);
        acquire.bindDouble(2, this.longitude);
        acquire.bindString(3, this.id);
        try {
            gagaDatabase_Impl.beginTransaction();
            try {
                // A failure here skips `setTransactionSuccessful`, and `endTransaction` then rolls
                // the update back.
                acquire.executeUpdateDelete();
                gagaDatabase_Impl.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                gagaDatabase_Impl.endTransaction();
            }
        } finally {
            // Release sits in the outer finally, so the statement goes back to the DAO even when
            // the transaction throws.
            sharedSqliteStatement.release(acquire);
        }
    }
}
