/*
 * Gives Room a reusable shared statement that deletes every row of the conversations table, with
 * nothing to bind.
 */
package data.local;


public final class DeleteAllConversationsStatement extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM conversations";
    }

    public DeleteAllConversationsStatement(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
