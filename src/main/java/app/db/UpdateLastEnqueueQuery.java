/*
 * Supplies Room one of two SQL statements, picked by variant: setting a workspec's
 * last_enqueue_time, or setting a conversation's unreadCount.
 */
package app.db;

public final class UpdateLastEnqueueQuery extends androidx.room.SharedSQLiteStatement {
    public final int variant;

    public UpdateLastEnqueueQuery(androidx.room.RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                // The new value is bound first and the id second; the default statement keeps the
                // same order.
                return "UPDATE workspec SET last_enqueue_time=? WHERE id=?";
            default:
                return "UPDATE conversations SET unreadCount = ? WHERE id = ?";
        }
    }


}
