/*
 * Supplies the SQL for a shared Room statement, picking one of three update queries by variant. 0
 * resets a work spec's run_attempt_count, 1 sets a message's liveExpiresAt, and any other value
 * edits a message's text and editedAt.
 */
package app.db;

public final class WorkSpecUpdateStatement extends androidx.room.SharedSQLiteStatement {
    // Selects which of the update queries below this statement runs.
    public final int variant;

    public WorkSpecUpdateStatement(androidx.room.RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
            case 1:
                return "UPDATE messages SET liveExpiresAt = ? WHERE localId = ?";
            default:
                // The placeholders bind in order: 1 is text, 2 is editedAt and 3 is localId.
                return "UPDATE messages SET text = ?, editedAt = ? WHERE localId = ?";
        }
    }
}
