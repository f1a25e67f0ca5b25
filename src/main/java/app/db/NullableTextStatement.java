package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * A messages statement picked by kind: 1 shows a conversation's hidden messages again, any other kind sets reactions.
 */
public final class NullableTextStatement extends SharedSQLiteStatement {
    public final int kind;

    public NullableTextStatement(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (kind) {
            case 1:
                return "UPDATE messages SET hiddenForMe = 0 WHERE conversationId = ?";
            default:
                return "UPDATE messages SET reactions = ? WHERE localId = ?";
        }
    }
}
