package data.local;

public final class DeleteCallSessionStatement extends K3.t_2 {
    @Override
    public final String c() {
        // One placeholder, the session id at position 1. When no row matches, nothing is deleted.
        return "DELETE FROM call_sessions WHERE id = ?";
    }

    public DeleteCallSessionStatement(K3.p_2 database) {
        super(database);
    }
}
