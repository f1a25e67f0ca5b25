/*
 * Supplies Room one of two SQL statements, picked by variant: setting a workspec's stop_reason by
 * id, or deleting every user row.
 */
package app.db;

public final class UpdateStopReasonQuery extends androidx.room.SharedSQLiteStatement {
    public final int variant;

    public UpdateStopReasonQuery(androidx.room.RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "UPDATE workspec SET stop_reason=? WHERE id=?";
            default:
                // This statement has no WHERE clause, so every row in users is removed.
                return "DELETE FROM users";
        }
    }


}
