package app.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The messages status statement (kind 3). COALESCE keeps the stored value whenever its parameter is NULL; bind order is status, serverMessageId, createdAtServer, sortTimestamp, then localId.
 */
public final class EntityAdapterSet extends SharedSQLiteStatement {
    public final int kind;

    public EntityAdapterSet(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (kind) {
            default:
                return "\n        UPDATE messages\n        SET status = ?,\n            serverMessageId = COALESCE(?, serverMessageId),\n            createdAtServer = COALESCE(?, createdAtServer),\n            sortTimestamp = COALESCE(?, sortTimestamp)\n        WHERE localId = ?\n        ";
        }
    }
}
