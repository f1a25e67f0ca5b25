/*
 * Shared Room statement that deletes the call session row whose id is bound to its only
 * placeholder.
 */
package data.local;

public final class DeleteCallSessionStatement extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM call_sessions WHERE id = ?";
    }

    public DeleteCallSessionStatement(androidx.room.RoomDatabase database) {
        super(database);
    }
}
