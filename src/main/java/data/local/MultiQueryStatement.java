/*
 * Supplies one of three reusable SQL texts to SharedSQLiteStatement, chosen by the kind passed at
 * construction. Kind 0 deletes a contact photo override, kind 1 sets a conversation's archived
 * flag, and any other kind updates an upload's state, attempts and URLs.
 */
package data.local;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MultiQueryStatement extends SharedSQLiteStatement {
    public final int kind;

    public MultiQueryStatement(RoomDatabase roomDatabase, int i8) {
        super(roomDatabase);
        this.kind = i8;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM contact_photo_overrides WHERE ownerId = ? AND contactId = ?";
            case 1:
                return "UPDATE conversations SET isArchived = ? WHERE id = ?";
            default:
                // COALESCE keeps the stored URL when a null is bound, so passing null leaves
                // remoteUrl or thumbnailUrl unchanged.
                return "\n        UPDATE pending_uploads\n        SET state = ?, attempts = ?,\n            remoteUrl = COALESCE(?, remoteUrl),\n            thumbnailUrl = COALESCE(?, thumbnailUrl)\n        WHERE uploadId = ?\n        ";
        }
    }
}
