/*
 * Gives Room one fixed statement that sets a workspec's state by id; createQuery returns the text
 * from c, with state bound first.
 */
package app.db;

public final class UpdateWorkStateQuery extends androidx.room.SharedSQLiteStatement {
    @Override
    protected String createQuery() {
        return c();
    }

    public final String c() {
        return "UPDATE workspec SET state=? WHERE id=?";
    }

    public UpdateWorkStateQuery(androidx.room.RoomDatabase database) {
        super(database);
    }
}
