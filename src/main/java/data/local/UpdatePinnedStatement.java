package data.local;

import K3.p_2;
import K3.t_2;

public final class UpdatePinnedStatement extends t_2 {
    @Override
    public final String c() {
        // Parameter 1 is the isPinned value and parameter 2 is the conversation id.
        return "UPDATE conversations SET isPinned = ? WHERE id = ?";
    }

    public UpdatePinnedStatement(p_2 roomDatabase) {
        super(roomDatabase);
    }
}
