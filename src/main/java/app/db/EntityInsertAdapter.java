package app.db;

public final class EntityInsertAdapter extends K3.h_2 {
    public final int variant;

    public EntityInsertAdapter(K3.p_2 database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String c() {
        switch (variant) {
            case 0:
                // Variant 0 replaces a conflicting row. The WorkTag variant silently skips a
                // conflicting row instead.
                return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
            default:
                return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
        }
    }


    @Override
    public final void e(P3.f_2 statement, Object entity) {
        switch (variant) {
            case 0:
                PreferenceEntry value = (PreferenceEntry) entity;
                statement.t(1, value.key);
                statement.U(2, value.longValue);
                break;

            default:
                WorkTag value2 = (WorkTag) entity;
                statement.t(1, value2.tag);
                statement.t(2, value2.workSpecId);
                break;
        }
    }
}
