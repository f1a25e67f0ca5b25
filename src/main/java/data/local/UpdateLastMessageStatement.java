/*
 * Defines the shared update that sets a conversation's last message id, preview and time, together
 * with updatedAt, for the row matched by id.
 */
package data.local;


public final class UpdateLastMessageStatement extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        // Callers bind the five placeholders in this order: lastMessageId, lastMessagePreview,
        // lastMessageAt, updatedAt, and the id last.
        return "\n        UPDATE conversations\n        SET lastMessageId = ?,\n            lastMessagePreview = ?,\n            lastMessageAt = ?,\n            updatedAt = ?\n        WHERE id = ?\n        ";
    }

    public UpdateLastMessageStatement(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
