/*
 * Supplies Room one of three SQL statements, picked by variant: setting a workspec's
 * schedule_requested_at, deleting every message, or deleting one saved place.
 */
package app.db;

public final class ScheduleRequestQuery extends androidx.room.SharedSQLiteStatement {
    public final int variant;

    public ScheduleRequestQuery(androidx.room.RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
            case 1:
                return "DELETE FROM messages";
            default:
                // Both ownerId and id must match, so a place id that belongs to another owner is
                // not removed.
                return "DELETE FROM saved_places WHERE ownerId = ? AND id = ?";
        }
    }


}
