/*
 * Supplies Room one of two SQL statements, picked by variant: adding one to a workspec's
 * period_count, or deleting a message.
 */
package app.db;

public final class IncrementPeriodCountQuery extends androidx.room.SharedSQLiteStatement {
    public final int variant;

    public IncrementPeriodCountQuery(androidx.room.RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "UPDATE workspec SET period_count=period_count+1 WHERE id=?";
            default:
                // Only a message whose status is 'SCHEDULED' is deleted; a matching localId with
                // any other status is left in place.
                return "DELETE FROM messages WHERE localId = ? AND status = 'SCHEDULED'";
        }
    }


}
