package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * A messages statement picked by kind: 1 deletes every message of one conversation, any other kind stores several uploaded files.
 */
public final class IdStatement extends SharedSQLiteStatement {
    public final int kind;

    public IdStatement(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (kind) {
            case 1:
                return "DELETE FROM messages WHERE conversationId = ?";
            default:
                return "\n        UPDATE messages\n        SET mediaUrl = ?, mediaUrls = ?, uploadProgress = 100\n        WHERE localId = ?\n        ";
        }
    }
}
