package data.local;

import K3.p_2;
import K3.t_2;
import P3.f_2;
import T8.E_2;

import java.util.concurrent.Callable;

/**
 * Executes the DAO's unreadUpdateStatement with no bound arguments. q() is reached only if z()
 * returns, and d() runs either way.
 */
public final class ClearUsersCallable implements Callable {
    public final UserDaoImpl dao;

    public ClearUsersCallable(UserDaoImpl userDaoImpl) {
        dao = userDaoImpl;
    }

    @Override
    public final Object call() {
        UserDaoImpl userDaoImpl = dao;
        t_2 sharedSQLiteStatement = userDaoImpl.unreadUpdateStatement;
        p_2 roomDatabase = userDaoImpl.database;
        f_2 statement = sharedSQLiteStatement.a();
        try {
            roomDatabase.c();
            try {
                statement.z();
                roomDatabase.q();
                return E_2.a;
            } finally {
                roomDatabase.k();
            }
        } finally {
            sharedSQLiteStatement.d(statement);
        }
    }
}
