/*
 * Supplies Room one of three SQL statements, picked by variant. They delete a work spec's progress
 * rows, mark a message deleted at a time while clearing its text, or store single-media URLs for a
 * message.
 */
package app.db;

public final class UpdateMessageContentQuery extends androidx.room.SharedSQLiteStatement {
    public final int variant;

    public UpdateMessageContentQuery(androidx.room.RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "DELETE from WorkProgress where work_spec_id=?";
            case 1:
                return "UPDATE messages SET deletedAt = ?, text = NULL WHERE localId = ?";
            default:
                // Unlike the similar statement in ClearMessageVisibilityQuery, this one sets
                // mediaUrls to NULL and fills thumbnailUrl; uploadProgress becomes 100 in both.
                return "\n        UPDATE messages\n        SET mediaUrl = ?, thumbnailUrl = ?, mediaUrls = NULL, uploadProgress = 100\n        WHERE localId = ?\n        ";
        }
    }


}
