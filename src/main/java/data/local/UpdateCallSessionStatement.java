/*
 * Shared Room statement that sets a call session's status, end time and duration. Callers bind
 * those three values in order, then the row id fourth.
 */
package data.local;

public final class UpdateCallSessionStatement extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "\n        UPDATE call_sessions\n        SET status = ?, endedAt = ?, durationMs = ?\n        WHERE id = ?\n        ";
    }

    public UpdateCallSessionStatement(androidx.room.RoomDatabase database) {
        super(database);
    }
}
