/*
 * Room insertion adapter for SystemIdInfo rows. c gives the INSERT OR REPLACE text, and e binds a
 * SystemIdRecord's work spec id, generation and system id in that column order.
 */
package app.db;

public final class SystemIdInfoInsertAdapter extends androidx.room.EntityInsertionAdapter {
    @Override
    public final String c() {
        // A row that conflicts with an existing one replaces it instead of failing.
        return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`generation`,`system_id`) VALUES (?,?,?)";
    }

    @Override
    public final void e(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        SystemIdRecord value = (SystemIdRecord) entity;
        statement.bindString(1, value.workSpecId);
        statement.bindLong(2, value.generation);
        statement.bindLong(3, value.systemId);
    }

    public SystemIdInfoInsertAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }
}
