package app.db;

public final class SystemIdInfoInsertAdapter extends K3.h_2 {
    @Override
    public final String c() {
        // A conflicting row is replaced rather than making the insert fail.
        return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`generation`,`system_id`) VALUES (?,?,?)";
    }

    @Override
    public final void e(P3.f_2 statement, Object entity) {
        // The bind order follows the column list: spec id, then generation, then system id.
        SystemIdRecord value = (SystemIdRecord) entity;
        statement.t(1, value.workSpecId);
        statement.U(2, value.generation);
        statement.U(3, value.systemId);
    }

    public SystemIdInfoInsertAdapter(K3.p_2 database) {
        super(database);
    }
}
