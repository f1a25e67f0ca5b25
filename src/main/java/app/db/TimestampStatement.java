package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * A messages statement picked by kind: 1 sets liveExpiresAt, any other kind sets text and editedAt.
 */
public final class TimestampStatement extends SharedSQLiteStatement {
    public final int kind;

    public TimestampStatement(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (kind) {
            case 1:
                return "UPDATE messages SET liveExpiresAt = ? WHERE localId = ?";
            default:
                return "UPDATE messages SET text = ?, editedAt = ? WHERE localId = ?";
        }
    }
}
