/*
 * Writes a nullable timestamp onto one message through the DAO's shared sync statement, inside its
 * own transaction. The timestamp is bound at placeholder 1 and the id at 2. The statement is
 * borrowed from the DAO and released after each run.
 */
package data.local;

import app.solronix.core.database.GagaDatabase_Impl;

import java.util.concurrent.Callable;

public final class UpdateMessageSyncCallable implements Callable {
    public final MessageDaoImpl dao;
    public final Long syncedAt;
    public final String id;

    public UpdateMessageSyncCallable(MessageDaoImpl messageDaoImpl, Long syncedAt, String id) {
        this.dao = messageDaoImpl;
        this.syncedAt = syncedAt;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        GagaDatabase_Impl gagaDatabase_Impl;
        androidx.room.SharedSQLiteStatement sharedSqliteStatement;
        gagaDatabase_Impl = this.dao.__db;
        sharedSqliteStatement = this.dao.__preparedStmtOfUpdateMessageSync;
        androidx.sqlite.db.SupportSQLiteStatement acquire = sharedSqliteStatement.acquire();
        // A null `syncedAt` is stored as SQL NULL. The DAO's `markDeleted` passes a boxed long, so
        // that path always binds a number.
        if (this.syncedAt == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindLong(1, this.syncedAt);
        }
        acquire.bindString(2, this.id);
        try {
            gagaDatabase_Impl.beginTransaction();
            try {
                // If this throws, the update rolls back when `endTransaction` runs.
                acquire.executeUpdateDelete();
                gagaDatabase_Impl.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                gagaDatabase_Impl.endTransaction();
            }
        } finally {
            // The statement is released even on failure.
            sharedSqliteStatement.release(acquire);
        }
    }
}
