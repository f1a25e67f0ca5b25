package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * A messages statement picked by kind: 1 stamps deletedAt and clears the text, any other kind stores one uploaded file.
 */
public final class NullableLongStatement extends SharedSQLiteStatement {
    public final int kind;

    public NullableLongStatement(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (kind) {
            case 1:
                return "UPDATE messages SET deletedAt = ?, text = NULL WHERE localId = ?";
            default:
                return "\n        UPDATE messages\n        SET mediaUrl = ?, thumbnailUrl = ?, mediaUrls = NULL, uploadProgress = 100\n        WHERE localId = ?\n        ";
        }
    }
}
