package data.local;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * A messages statement picked by kind: 0 deletes every message, any other kind deletes one scheduled message.
 */
public final class MessageAdapterSet extends SharedSQLiteStatement {
    public final int kind;

    public MessageAdapterSet(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM messages";
            default:
                return "DELETE FROM messages WHERE localId = ? AND status = 'SCHEDULED'";
        }
    }
}
