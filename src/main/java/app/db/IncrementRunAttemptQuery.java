/*
 * Gives Room one fixed statement that raises a workspec's run_attempt_count by one; createQuery
 * just returns the text from c.
 */
package app.db;

public final class IncrementRunAttemptQuery extends androidx.room.SharedSQLiteStatement {
    @Override
    public String createQuery() {
        return c();
    }

    public final String c() {
        return "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
    }

    public IncrementRunAttemptQuery(androidx.room.RoomDatabase database) {
        super(database);
    }
}
