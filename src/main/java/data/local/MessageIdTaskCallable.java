package data.local;

import app.solronix.core.database.GagaDatabase_Impl;

import java.util.concurrent.Callable;

/**
 * Callable behind delete: runs the DAO's __messageUpdateStatement (kind 1 deletes one message) with
 * the id as its only parameter. kind is kept as the DAO passes it.
 */
public final class MessageIdTaskCallable implements Callable {
    public final int kind;
    public final MessageDaoImpl dao;
    public final String id;

    public MessageIdTaskCallable(int kind, MessageDaoImpl messageDaoImpl, String id) {
        this.kind = kind;
        this.dao = messageDaoImpl;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        GagaDatabase_Impl gagaDatabase_Impl = this.dao.__db;
        androidx.room.SharedSQLiteStatement sharedSqliteStatement = this.dao.__messageUpdateStatement;
        androidx.sqlite.db.SupportSQLiteStatement acquire = sharedSqliteStatement.acquire();
        acquire.bindString(1, this.id);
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
            sharedSqliteStatement.release(acquire);
        }
    }
}
