package app.db;

public final class IncrementGenerationQuery extends K3.t_2 {
    public final int variant;

    public IncrementGenerationQuery(K3.p_2 database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String c() {
        switch (variant) {
            case 0:
                // The increment happens inside the statement, so the value is never read first.
                return "UPDATE workspec SET generation=generation+1 WHERE id=?";
            case 1:
                return "UPDATE messages SET scheduledAt = ? WHERE localId = ?";
            default:
                // Clears every member's avatar. No parameter is bound.
                return "UPDATE conversation_members SET avatar=NULL";
        }
    }


}
