/*
 * Supplies Room one of two SQL statements, picked by variant: resetting a workspec's schedule-time
 * override, or deleting every message of one conversation.
 */
package app.db;

public final class ClearScheduleOverrideQuery extends androidx.room.SharedSQLiteStatement {
    public final int variant;

    public ClearScheduleOverrideQuery(androidx.room.RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                // The override is set to the largest long value, and only while the bound
                // generation still matches the row's generation.
                return "UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)";
            default:
                return "DELETE FROM messages WHERE conversationId = ?";
        }
    }


}
