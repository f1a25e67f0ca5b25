/*
 * Shared statement that sets isPinned for one conversation; callers bind the flag as parameter 1
 * and the id as parameter 2.
 */
package data.local;


public final class UpdatePinnedStatement extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE conversations SET isPinned = ? WHERE id = ?";
    }

    public UpdatePinnedStatement(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
