/*
 * Supplies Room one of three SQL statements, picked by variant: raising a workspec's generation by
 * one, setting a message's scheduledAt, or clearing every conversation member's avatar.
 */
package app.db;

public final class IncrementGenerationQuery extends androidx.room.SharedSQLiteStatement {
    public final int variant;

    public IncrementGenerationQuery(androidx.room.RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                // The increment happens inside SQL, so a generation of 4 becomes 5 without being
                // read first.
                return "UPDATE workspec SET generation=generation+1 WHERE id=?";
            case 1:
                return "UPDATE messages SET scheduledAt = ? WHERE localId = ?";
            default:
                return "UPDATE conversation_members SET avatar=NULL";
        }
    }


}
