package data.local;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * A messages statement picked by kind: 0 sets latitude and longitude, any other kind deletes one message by localId.
 */
public final class MessageUpdateStatements extends SharedSQLiteStatement {
    public final int kind;

    public MessageUpdateStatements(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "UPDATE messages SET latitude = ?, longitude = ? WHERE localId = ?";
            default:
                return "DELETE FROM messages WHERE localId = ?";
        }
    }
}
