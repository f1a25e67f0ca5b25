package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Sets scheduledAt of one message (kind 1).
 */
public final class SpareStatementSet extends SharedSQLiteStatement {
    public final int kind;

    public SpareStatementSet(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (kind) {
            default:
                return "UPDATE messages SET scheduledAt = ? WHERE localId = ?";
        }
    }
}
