/*
 * Binds four values into the DAO's shared update statement and runs it once inside a transaction,
 * returning Unit. The statement is acquired from the SharedSQLiteStatement and always handed back
 * to it. The transaction commits only if executeUpdateDelete returns without throwing.
 */
package data.local;

import java.util.concurrent.Callable;

public final class MessageUpdateCallable implements Callable {

    public final CallSessionDao_Impl dao;

    public final String stringValue;

    public final long longValue;

    public final Long nullableLongValue;

    public final String otherStringValue;

    public MessageUpdateCallable(CallSessionDao_Impl dao, String stringValue, long longValue, Long nullableLongValue, String otherStringValue) {
        this.dao = dao;
        this.stringValue = stringValue;
        this.longValue = longValue;
        this.nullableLongValue = nullableLongValue;
        this.otherStringValue = otherStringValue;
    }

    @Override
    public final Object call() {
        androidx.room.SharedSQLiteStatement retainAdapter = this.dao.updateSessionStatement;
        androidx.room.RoomDatabase roomDatabase = this.dao.database;
        androidx.sqlite.db.SupportSQLiteStatement statement = retainAdapter.acquire();
        // The framework's bindString throws on null, so both string fields must be non-null.
        statement.bindString(1, this.stringValue);
        statement.bindLong(2, this.longValue);
        // A null nullableLongValue binds SQL NULL in slot 3; otherwise its long value is bound.
        if (this.nullableLongValue == null) statement.bindNull(3); else statement.bindLong(3, this.nullableLongValue);
        statement.bindString(4, this.otherStringValue);
        kotlin.Unit finish;
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Marks the commit; if executeUpdateDelete throws, this step is skipped and
                // endTransaction rolls the change back.
                roomDatabase.setTransactionSuccessful();
                finish = kotlin.Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            retainAdapter.release(statement);
        }
        return finish;
    }
}
