/*
 * Binds call session and sync state entities to Room UPDATE statements, keyed by each row's id or
 * key. The `variant` set at construction picks the table, and `createQuery` and `bind` both switch
 * on it. Each statement first sets every column and then repeats the key as the last placeholder,
 * for the WHERE clause.
 */
package data.local;

import entity.CallSessionEntity;
import entity.SyncStateEntity;

public final class CallSessionUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    // 0 updates call_sessions, any other value sync_state
    public final int variant;

    public CallSessionUpdateAdapter(androidx.room.RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // Thirteen placeholders: twelve for the SET list in column order, and the
                // thirteenth for `WHERE id`.
                return "UPDATE `call_sessions` SET `id` = ?,`conversationId` = ?,`initiatorId` = ?,`type` = ?,`startedAt` = ?,`endedAt` = ?,`status` = ?,`peerId` = ?,`peerName` = ?,`peerAvatar` = ?,`durationMs` = ?,`isOutgoing` = ? WHERE `id` = ?";
            default:
                return "UPDATE `sync_state` SET `key` = ?,`lastSyncedAt` = ?,`cursor` = ? WHERE `key` = ?";
        }
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        // `obj` must match `variant` or the cast throws. Binding must follow the SET order
        // exactly, with the key last.
        switch (this.variant) {
            case 0:
                CallSessionEntity callSessionEntity = (CallSessionEntity) obj;
                // The id is bound in the SET list and bound again below for WHERE.
                statement.bindString(1, callSessionEntity.sessionId);
                statement.bindString(2, callSessionEntity.conversationId);
                statement.bindString(3, callSessionEntity.initiatorId);
                statement.bindString(4, callSessionEntity.type);
                statement.bindLong(5, callSessionEntity.startedAt);
                Long endedAt = callSessionEntity.endedAt;
                // As with insertion, nullable fields become SQL NULL through `bindNull`.
                if (endedAt == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, endedAt.longValue());
                }
                statement.bindString(7, callSessionEntity.status);
                String peerId = callSessionEntity.peerId;
                if (peerId == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, peerId);
                }
                String peerName = callSessionEntity.peerName;
                if (peerName == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, peerName);
                }
                String peerAvatar = callSessionEntity.peerAvatar;
                if (peerAvatar == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, peerAvatar);
                }
                Long durationMs = callSessionEntity.durationMs;
                if (durationMs == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, durationMs.longValue());
                }
                // Booleans are written as 1 or 0, matching the insert adapter.
                statement.bindLong(12, callSessionEntity.isOutgoing ? 1L : 0L);
                // The same `sessionId` fills both the SET and WHERE id slots. For `sessionId` "a",
                // the row with id "a" is updated and keeps id "a", so this adapter cannot move a
                // row to a new id.
                statement.bindString(13, callSessionEntity.sessionId);
                return;
            default:
                // In `sync_state` the key serves as both the first SET value and the WHERE key, at
                // placeholders 1 and 4.
                SyncStateEntity syncStateEntity = (SyncStateEntity) obj;
                statement.bindString(1, syncStateEntity.syncKey);
                statement.bindLong(2, syncStateEntity.lastSyncedAt);
                String cursor = syncStateEntity.cursor;
                if (cursor == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, cursor);
                }
                statement.bindString(4, syncStateEntity.syncKey);
                return;
        }
    }
}
