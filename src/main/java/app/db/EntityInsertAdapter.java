/*
 * Room insertion adapter whose variant picks the table: variant 0 writes Preference key and long
 * pairs, and any other value writes WorkTag rows. c returns the INSERT text and e binds the
 * entity's fields into its placeholders in column order.
 */
package app.db;

public final class EntityInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public final int variant;

    public EntityInsertAdapter(androidx.room.RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String c() {
        switch (variant) {
            case 0:
                // OR REPLACE overwrites a conflicting Preference row, while the WorkTag text below
                // skips a conflicting row instead.
                return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
            default:
                return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
        }
    }


    @Override
    public final void e(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        switch (variant) {
            case 0:
                // The cast requires a PreferenceEntry for variant 0 and a WorkTag otherwise; a
                // mismatched entity throws ClassCastException.
                PreferenceEntry value = (PreferenceEntry) entity;
                statement.bindString(1, value.key);
                statement.bindLong(2, value.longValue);
                break;

            default:
                WorkTag value2 = (WorkTag) entity;
                statement.bindString(1, value2.tag);
                statement.bindString(2, value2.workSpecId);
                break;
        }
    }
}
