package data.local;

import app.solronix.core.database.GagaDatabase_Impl;

import java.util.concurrent.Callable;

/**
 * Callable behind updateStatus. The id is its only binding, at position 1, and has no null branch.
 */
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
        K3.t_2 sharedSqliteStatement;
        gagaDatabase_Impl = this.dao.__db;
        sharedSqliteStatement = this.dao.__preparedStmtOfUpdateMessageStatus;
        P3.f_2 acquire = sharedSqliteStatement.a();
        acquire.t(1, this.id);
        try {
            // Same order as the other update callables: q() only after z() succeeds, k() always,
            // and d(acquire) last.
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
