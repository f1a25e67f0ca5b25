/*
 * Supplies Room one of three SQL statements, picked by variant: setting a workspec's
 * next_schedule_time_override, unhiding every message of a conversation, or setting a message's
 * reactions.
 */
package app.db;

public final class UpdateWorkSpecOverrideQuery extends androidx.room.SharedSQLiteStatement {
    public final int variant;

    public UpdateWorkSpecOverrideQuery(androidx.room.RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "UPDATE workspec SET next_schedule_time_override=? WHERE id=?";
            case 1:
                // This reverses the hiddenForMe = 1 update in ClearMessageVisibilityQuery, but for
                // a whole conversation rather than one message.
                return "UPDATE messages SET hiddenForMe = 0 WHERE conversationId = ?";
            default:
                return "UPDATE messages SET reactions = ? WHERE localId = ?";
        }
    }


}
