/*
 * Runs the parameterless shared statement held in UserDaoImpl.unreadUpdateStatement as one write
 * transaction and returns kotlin.Unit to the coroutine caller. UserDaoImpl.clearUsers hands an
 * instance of this class to CoroutinesRoom.execute.
 */
package data.local;


import java.util.concurrent.Callable;

public final class ClearUsersCallable implements Callable {
    public final UserDaoImpl dao;

    public ClearUsersCallable(UserDaoImpl userDaoImpl) {
        dao = userDaoImpl;
    }

    /**
     * The statement is acquired before the transaction opens and released in the outer finally, so
     * the pooled statement goes back even if beginTransaction or the update throws. If
     * setTransactionSuccessful is never reached, endTransaction rolls the update back.
     */
    @Override
    public final Object call() {
        UserDaoImpl userDaoImpl = dao;
        androidx.room.SharedSQLiteStatement sharedSQLiteStatement = userDaoImpl.unreadUpdateStatement;
        androidx.room.RoomDatabase roomDatabase = userDaoImpl.database;
        androidx.sqlite.db.SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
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
            sharedSQLiteStatement.release(statement);
        }
    }
}
