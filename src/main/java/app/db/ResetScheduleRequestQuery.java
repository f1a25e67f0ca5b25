/*
 * Supplies Room one of three SQL statements, picked by variant: resetting schedule_requested_at on
 * workspec rows, deleting one owner's saved places, or deleting one user.
 */
package app.db;

public final class ResetScheduleRequestQuery extends androidx.room.SharedSQLiteStatement {
    public final int variant;

    public ResetScheduleRequestQuery(androidx.room.RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                // The value -1 goes to every workspec row whose state is outside 2, 3 and 5; this
                // statement takes no parameter.
                return "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)";
            case 1:
                return "DELETE FROM saved_places WHERE ownerId = ?";
            default:
                return "DELETE FROM users WHERE id = ?";
        }
    }


}
