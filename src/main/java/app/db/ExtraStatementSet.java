package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Hides one message for this user (kind 1).
 */
public final class ExtraStatementSet extends SharedSQLiteStatement {
    public final int kind;

    public ExtraStatementSet(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (kind) {
            default:
                return "UPDATE messages SET hiddenForMe = 1 WHERE localId = ?";
        }
    }
}
