package data.local;

import java.util.concurrent.Callable;

/**
 * Executes the DAO's updateAdapter statement with no bound parameters, using the same c(), z(),
 * q(), k() order as MessageUpdateCallable.
 */
public final class TransactionCallable implements Callable {

    public final CallSessionDao_Impl dao;

    public TransactionCallable(CallSessionDao_Impl dao) {
        this.dao = dao;
    }

    @Override
    public final Object call() {
        K3.t_2 sharedSqliteStatement = this.dao.updateAdapter;
        K3.p_2 roomDatabase = this.dao.database;
        P3.f_2 statement = sharedSqliteStatement.a();
        T8.E_2 finish;
        try {
            roomDatabase.c();
            try {
                statement.z();
                roomDatabase.q();
                finish = T8.E_2.a;
            } finally {
                roomDatabase.k();
            }
        } finally {
            // The statement goes back through d() even if c() or z() throws.
            sharedSqliteStatement.d(statement);
        }
        return finish;
    }
}
