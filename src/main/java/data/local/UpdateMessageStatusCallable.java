/*
 * Runs the DAO's single-placeholder status statement for one id inside a transaction, then returns
 * `Unit`. The shared statement is taken from the DAO and released after each run.
 */
package data.local;

import app.solronix.core.database.GagaDatabase_Impl;

import java.util.concurrent.Callable;

public final class UpdateMessageStatusCallable implements Callable {
    public final MessageDaoImpl dao;
    public final String id;

    public UpdateMessageStatusCallable(MessageDaoImpl messageDaoImpl, String id) {
        this.dao = messageDaoImpl;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        GagaDatabase_Impl gagaDatabase_Impl;
        androidx.room.SharedSQLiteStatement sharedSqliteStatement;
        gagaDatabase_Impl = this.dao.__db;
        sharedSqliteStatement = this.dao.__preparedStmtOfUpdateMessageStatus;
        androidx.sqlite.db.SupportSQLiteStatement acquire = sharedSqliteStatement.acquire();
        // The id is the only bound value, so this statement can change only fields whose new
        // values are fixed in its SQL.
        acquire.bindString(1, this.id);
        try {
            gagaDatabase_Impl.beginTransaction();
            try {
                // An exception here leaves the transaction unmarked, so `endTransaction` rolls it
                // back.
                acquire.executeUpdateDelete();
                gagaDatabase_Impl.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                gagaDatabase_Impl.endTransaction();
            }
        } finally {
            // The statement is always handed back to the DAO for reuse.
            sharedSqliteStatement.release(acquire);
        }
    }
}
