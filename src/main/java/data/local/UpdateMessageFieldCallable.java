/*
 * Runs the DAO's shared field-update statement in its own transaction, with `localId` at
 * placeholder 1 and `value` at placeholder 2. The statement comes from the DAO and is handed back
 * after every run, whether or not it succeeds.
 */
package data.local;

import app.solronix.core.database.GagaDatabase_Impl;

import java.util.concurrent.Callable;

public final class UpdateMessageFieldCallable implements Callable {
    public final MessageDaoImpl dao;
    public final String localId;
    public final String value;

    public UpdateMessageFieldCallable(MessageDaoImpl dao, String localId, String value) {
        this.dao = dao;
        this.localId = localId;
        this.value = value;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        GagaDatabase_Impl gagaDatabase_Impl;
        androidx.room.SharedSQLiteStatement sharedSqliteStatement;
        gagaDatabase_Impl = this.dao.__db;
        sharedSqliteStatement = this.dao.__preparedStmtOfUpdateMessageField;
        androidx.sqlite.db.SupportSQLiteStatement acquire = sharedSqliteStatement.acquire();
        String str = this.localId;
        // A null `localId` is bound as SQL NULL, while `value` goes straight to `bindString`.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        acquire.bindString(2, this.value);
        try {
            gagaDatabase_Impl.beginTransaction();
            try {
                // If this throws, the transaction is not marked successful, so `endTransaction`
                // rolls it back.
                acquire.executeUpdateDelete();
                gagaDatabase_Impl.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                gagaDatabase_Impl.endTransaction();
            }
        } finally {
            // The statement is released even on failure, so the DAO can reuse it.
            sharedSqliteStatement.release(acquire);
        }
    }
}
