package app.db;

public final class UpdateWorkStateQuery extends K3.t_2 {
    @Override
    public final String c() {
        // The state is bound first and the work spec id second.
        return "UPDATE workspec SET state=? WHERE id=?";
    }

    public UpdateWorkStateQuery(K3.p_2 database) {
        super(database);
    }
}
