package data.local;

import K3.p_2;
import K3.t_2;

public final class DeleteAllConversationsStatement extends t_2 {
    @Override
    public final String c() {
        // There is no WHERE clause, so every conversation row is removed and no parameters are
        // bound.
        return "DELETE FROM conversations";
    }

    public DeleteAllConversationsStatement(p_2 roomDatabase) {
        super(roomDatabase);
    }
}
