package data.local;

import K3.p_2;
import K3.t_2;

public final class UpdateLastMessageStatement extends t_2 {
    @Override
    public final String c() {
        // Callers bind five parameters in order: lastMessageId, lastMessagePreview, lastMessageAt,
        // updatedAt, then the conversation id.
        return "\n        UPDATE conversations\n        SET lastMessageId = ?,\n            lastMessagePreview = ?,\n            lastMessageAt = ?,\n            updatedAt = ?\n        WHERE id = ?\n        ";
    }

    public UpdateLastMessageStatement(p_2 roomDatabase) {
        super(roomDatabase);
    }
}
