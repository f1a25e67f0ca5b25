/*
 * Supplies Room one of three SQL statements, picked by variant: deleting one workspec row by id,
 * or emptying call_sessions or sync_state.
 */
package app.db;

public final class DeleteWorkSpecByIdQuery extends androidx.room.SharedSQLiteStatement {
    public final int variant;

    public DeleteWorkSpecByIdQuery(androidx.room.RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "DELETE FROM workspec WHERE id=?";
            case 1:
                return "DELETE FROM call_sessions";
            // Every variant other than 0 and 1 clears the whole sync_state table.
            default:
                return "DELETE FROM sync_state";
        }
    }


}
