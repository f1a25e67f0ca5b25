/*
 * Holds one of three SQL statements for Room, picked by variant: clearing WorkProgress, hiding one
 * message by localId, or storing media URLs with uploadProgress set to 100.
 */
package app.db;

public final class ClearMessageVisibilityQuery extends androidx.room.SharedSQLiteStatement {
    public final int variant;

    public ClearMessageVisibilityQuery(androidx.room.RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "DELETE FROM WorkProgress";
            case 1:
                return "UPDATE messages SET hiddenForMe = 1 WHERE localId = ?";
            // Every variant other than 0 and 1 uses this statement; its parameters bind mediaUrl,
            // then mediaUrls, then localId.
            default:
                return "\n        UPDATE messages\n        SET mediaUrl = ?, mediaUrls = ?, uploadProgress = 100\n        WHERE localId = ?\n        ";
        }
    }


}
