package data.local;

import app.solronix.core.database.GagaDatabase_Impl;

import java.util.concurrent.Callable;

/**
 * Callable behind updateSync. syncedAt binds at position 1 and the id at position 2.
 */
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
        K3.t_2 sharedSqliteStatement;
        gagaDatabase_Impl = this.dao.__db;
        sharedSqliteStatement = this.dao.__preparedStmtOfUpdateMessageSync;
        P3.f_2 acquire = sharedSqliteStatement.a();
        acquire.U(1, this.syncedAt);
        acquire.t(2, this.id);
        // As in the other update callables, k() runs whether or not z() or q() throws, and
        // d(acquire) runs after it.
        try {
            gagaDatabase_Impl.c();
            try {
                acquire.z();
                gagaDatabase_Impl.q();
                return T8.E_2.a;
            } finally {
                gagaDatabase_Impl.k();
            }
        } finally {
            sharedSqliteStatement.d(acquire);
        }
    }
}
