/*
 * Runs the DAO's shared update statement once, with nothing bound, inside a transaction and
 * returns Unit; the statement always goes back to its SharedSQLiteStatement.
 */
package data.local;

import java.util.concurrent.Callable;

public final class TransactionCallable implements Callable {

    public final CallSessionDao_Impl dao;

    public TransactionCallable(CallSessionDao_Impl dao) {
        this.dao = dao;
    }

    @Override
    public final Object call() {
        androidx.room.SharedSQLiteStatement sharedSqliteStatement = this.dao.updateAdapter;
        androidx.room.RoomDatabase roomDatabase = this.dao.database;
        androidx.sqlite.db.SupportSQLiteStatement statement = sharedSqliteStatement.acquire();
        kotlin.Unit finish;
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Skipped if executeUpdateDelete throws, in which case endTransaction rolls the
                // change back.
                roomDatabase.setTransactionSuccessful();
                finish = kotlin.Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSqliteStatement.release(statement);
        }
        return finish;
    }
}
