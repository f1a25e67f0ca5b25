/*
 * Returns one of four SQL statements for Room, picked by variant: removing the SystemIdInfo rows
 * of one work spec, all contact photo overrides, one conversation by id, or all pending uploads.
 */
package app.db;

public final class DeleteAllSystemIdInfoQuery extends androidx.room.SharedSQLiteStatement {
    public final int variant;

    public DeleteAllSystemIdInfoQuery(androidx.room.RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
            case 1:
                return "DELETE FROM contact_photo_overrides";
            case 2:
                return "DELETE FROM conversations WHERE id = ?";
            // Every variant other than 0, 1 and 2 uses this statement.
            default:
                return "DELETE FROM pending_uploads";
        }
    }


}
