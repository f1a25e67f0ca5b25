package data.local;

import java.util.concurrent.Callable;

/**
 * Empties call_sessions through the DAO's clearAllStatement inside a transaction, then returns the
 * statement to its pool.
 */
public final class ClearCallSessionsCallable implements Callable {
    public final CallSessionDao_Impl dao;

    public ClearCallSessionsCallable(CallSessionDao_Impl dao) {
        this.dao = dao;
    }

    @Override
    public final Object call() {
        androidx.room.SharedSQLiteStatement adapter = this.dao.clearAllStatement;
        androidx.room.RoomDatabase roomDatabase = this.dao.database;
        androidx.sqlite.db.SupportSQLiteStatement statement = adapter.acquire();
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            adapter.release(statement);
        }
    }
}
