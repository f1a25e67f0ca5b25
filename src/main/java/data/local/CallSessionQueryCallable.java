/*
 * Runs one of two database jobs, chosen by `variant`, when Room calls `call()`. For variant 0,
 * `owner` is the call session DAO and `argument` is a prepared query. Its rows become a list of
 * `CallSessionEntity`. For any other variant, `owner` is the conversation member DAO and
 * `argument` is a String bound into that DAO's shared statement, which runs inside a transaction.
 * Variant 0 keeps its query bound after `call()`, so it can run more than once, and releases it
 * only in `finalize()`.
 */
package data.local;

import android.database.Cursor;

import app.solronix.core.database.GagaDatabase_Impl;
import entity.CallSessionEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CallSessionQueryCallable implements Callable {
    // 0 lists call sessions; any other value runs the member statement
    public final int variant;
    /**
     * `owner` is cast to a different DAO type depending on `variant`, so the caller must pass the
     * DAO that matches.
     */
    public final Object owner;
    /**
     * For variant 0 this is a `RoomSQLiteQuery`, and for other variants it is the String bound to
     * placeholder 1.
     */
    public final Object argument;

    public CallSessionQueryCallable(int variant, Object owner, Object argument) {
        this.variant = variant;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        androidx.room.RoomDatabase database;
        androidx.room.SharedSQLiteStatement sharedSqliteStatement;
        GagaDatabase_Impl gagaDatabase_Impl;
        ConversationMemberDao_Impl conversationMemberDao_Impl;
        switch (this.variant) {
            case 0:
                gagaDatabase_Impl = ((CallSessionDao_Impl) this.owner).database;
                // The query runs without a transaction and without a cancellation signal, directly
                // on the DAO's database.
                Cursor cursor = androidx.room.util.DBUtil.query(gagaDatabase_Impl, (androidx.room.RoomSQLiteQuery) this.argument, false, null);
                try {
                    // Column indexes are looked up by name once, before the loop. A missing column
                    // throws at this point, not partway through the rows.
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int conversationIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
                    int initiatorIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "initiatorId");
                    int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int startedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "startedAt");
                    int endedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "endedAt");
                    int statusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int peerIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "peerId");
                    int peerNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "peerName");
                    int peerAvatarIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "peerAvatar");
                    int durationMsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "durationMs");
                    int isOutgoingIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isOutgoing");
                    // The list is sized to the row count up front. For 0 rows it stays empty and
                    // is still returned.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String conversationId = cursor.getString(conversationIdIndex);
                        String initiatorId = cursor.getString(initiatorIdIndex);
                        String type = cursor.getString(typeIndex);
                        long startedAt = cursor.getLong(startedAtIndex);
                        // Nullable columns are tested with `isNull` first. `getLong` alone would
                        // turn NULL into 0 and lose the difference.
                        Long endedAt = cursor.isNull(endedAtIndex) ? null : Long.valueOf(cursor.getLong(endedAtIndex));
                        String status = cursor.getString(statusIndex);
                        String peerId = cursor.isNull(peerIdIndex) ? null : cursor.getString(peerIdIndex);
                        String peerName = cursor.isNull(peerNameIndex) ? null : cursor.getString(peerNameIndex);
                        String peerAvatar = cursor.isNull(peerAvatarIndex) ? null : cursor.getString(peerAvatarIndex);
                        Long durationMs = cursor.isNull(durationMsIndex) ? null : Long.valueOf(cursor.getLong(durationMsIndex));
                        // Any nonzero value reads as true. A stored 1 or 2 gives true, and only 0
                        // gives false.
                        boolean isOutgoing = true;
                        if (cursor.getInt(isOutgoingIndex) == 0) {
                            isOutgoing = false;
                        }
                        arrayList.add(new CallSessionEntity(id, conversationId, initiatorId, type, startedAt, endedAt, status, peerId, peerName, peerAvatar, durationMs, isOutgoing));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here, and the query stays bound for the next run.
                    cursor.close();
                }
            default:
                conversationMemberDao_Impl = (ConversationMemberDao_Impl) this.owner;
                sharedSqliteStatement = conversationMemberDao_Impl.__preparedStmtOfDeleteAllMembers;
                database = conversationMemberDao_Impl.database;
                // `acquire` returns the DAO's compiled statement for reuse, and it must be handed
                // back with `release` in the outer finally.
                androidx.sqlite.db.SupportSQLiteStatement acquire = sharedSqliteStatement.acquire();
                acquire.bindString(1, (String) this.argument);
                try {
                    // If `executeUpdateDelete` throws, `setTransactionSuccessful` is skipped and
                    // `endTransaction` rolls the change back.
                    database.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return kotlin.Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    // Release happens after the transaction ends, even on failure, so the shared
                    // statement can be reused.
                    sharedSqliteStatement.release(acquire);
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.variant) {
            case 0:
                ((androidx.room.RoomSQLiteQuery) this.argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
