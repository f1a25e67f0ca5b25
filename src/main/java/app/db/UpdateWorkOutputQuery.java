/*
 * Gives Room one fixed statement that stores a workspec's output by id; createQuery returns the
 * text from c, with output bound first.
 */
package app.db;

public final class UpdateWorkOutputQuery extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return c();
    }

    public final String c() {
        return "UPDATE workspec SET output=? WHERE id=?";
    }

    public UpdateWorkOutputQuery(androidx.room.RoomDatabase database) {
        super(database);
    }
}
