/*
 * Supplies Room one of three SQL statements, picked by variant: deleting a work spec's tags,
 * setting a conversation's mute flag, or setting an upload's progress.
 */
package app.db;

public final class DeleteWorkTagQuery extends androidx.room.SharedSQLiteStatement {
    public final int variant;

    public DeleteWorkTagQuery(androidx.room.RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "DELETE FROM worktag WHERE work_spec_id=?";
            case 1:
                // The first parameter is the new value and the second the row key, both here and
                // in the default statement.
                return "UPDATE conversations SET isMuted = ? WHERE id = ?";
            default:
                return "UPDATE pending_uploads SET progress = ? WHERE uploadId = ?";
        }
    }


}
