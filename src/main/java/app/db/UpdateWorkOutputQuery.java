package app.db;

public final class UpdateWorkOutputQuery extends K3.t_2 {
    @Override
    public final String c() {
        // The output is bound first and the work spec id second.
        return "UPDATE workspec SET output=? WHERE id=?";
    }

    public UpdateWorkOutputQuery(K3.p_2 database) {
        super(database);
    }
}
