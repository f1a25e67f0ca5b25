/*
 * Gives Room one of five SQL statements, picked by variant. Four of them delete rows from
 * SystemIdInfo, contact_photo_overrides, conversation_members or pending_uploads. The fifth
 * updates a message's status and server fields.
 */
package app.db;

public final class DeleteSystemIdInfoQuery extends androidx.room.SharedSQLiteStatement {
    public final int variant;

    public DeleteSystemIdInfoQuery(androidx.room.RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                // Unlike the delete in DeleteAllSystemIdInfoQuery, this one also matches the
                // generation, so rows of other generations for the same work spec stay.
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            case 1:
                return "DELETE FROM contact_photo_overrides WHERE ownerId = ?";
            case 2:
                return "DELETE FROM conversation_members WHERE conversationId = ?";
            case 3:
                // Each COALESCE keeps the stored value when its parameter is bound as null;
                // parameters go status, serverMessageId, createdAtServer, sortTimestamp, then
                // localId.
                return "\n        UPDATE messages\n        SET status = ?,\n            serverMessageId = COALESCE(?, serverMessageId),\n            createdAtServer = COALESCE(?, createdAtServer),\n            sortTimestamp = COALESCE(?, sortTimestamp)\n        WHERE localId = ?\n        ";
            default:
                return "DELETE FROM pending_uploads WHERE uploadId = ?";
        }
    }


}
