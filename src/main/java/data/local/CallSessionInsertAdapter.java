/*
 * Binds call session and sync state entities to Room insert statements for the `call_sessions` and
 * `sync_state` tables. The `variant` set at construction picks one table, and both `createQuery`
 * and `bind` switch on it. Room compiles the SQL once and then calls `bind` for each entity, so
 * the placeholder order in the SQL must match the bind indexes.
 */
package data.local;

import entity.CallSessionEntity;
import entity.SyncStateEntity;

/**
 * Any `variant` other than 0 is treated as `sync_state`, so 1, 5 and -1 all behave alike.
 */
public final class CallSessionInsertAdapter extends androidx.room.EntityInsertionAdapter {
    // 0 inserts into call_sessions, any other value into sync_state
    public final int variant;

    public CallSessionInsertAdapter(androidx.room.RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        // The column list here fixes the placeholder positions that `bind` fills. A column added
        // or reordered here must get the same change in `bind`.
        switch (this.variant) {
            case 0:
                // This is a plain INSERT with no OR clause, so a row that breaks a unique
                // constraint makes the insert fail instead of replacing the old row.
                return "INSERT INTO `call_sessions` (`id`,`conversationId`,`initiatorId`,`type`,`startedAt`,`endedAt`,`status`,`peerId`,`peerName`,`peerAvatar`,`durationMs`,`isOutgoing`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT INTO `sync_state` (`key`,`lastSyncedAt`,`cursor`) VALUES (?,?,?)";
        }
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        switch (this.variant) {
            case 0:
                CallSessionEntity callSessionEntity = (CallSessionEntity) obj;
                statement.bindString(1, callSessionEntity.sessionId);
                statement.bindString(2, callSessionEntity.conversationId);
                statement.bindString(3, callSessionEntity.initiatorId);
                statement.bindString(4, callSessionEntity.type);
                statement.bindLong(5, callSessionEntity.startedAt);
                // Nullable fields are checked one by one, because the statement has no overload
                // that takes a null object. A missing end time becomes SQL NULL.
                Long endedAt = callSessionEntity.endedAt;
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
                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
                statement.bindLong(12, callSessionEntity.isOutgoing ? 1L : 0L);
                return;
            default:
                // Only `cursor` may be null in this row. The key and `lastSyncedAt` are always
                // bound.
                SyncStateEntity syncStateEntity = (SyncStateEntity) obj;
                statement.bindString(1, syncStateEntity.syncKey);
                statement.bindLong(2, syncStateEntity.lastSyncedAt);
                String cursor = syncStateEntity.cursor;
                if (cursor == null) {
                    statement.bindNull(3);
                    return;
                } else {
                    statement.bindString(3, cursor);
                    return;
                }
        }
    }
}
