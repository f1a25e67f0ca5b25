/*
 * Loads at most one call session for a prepared query and maps it to a `CallSessionEntity`, or
 * returns null when no row matches. The query is released in `call()`, so each instance serves a
 * single run and each lookup needs a new query and callable.
 */
package data.local;

import android.database.Cursor;

import entity.CallSessionEntity;

import java.util.concurrent.Callable;

public final class FindCallSessionCallable implements Callable {
    public final CallSessionDao_Impl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public FindCallSessionCallable(CallSessionDao_Impl callSessionDao_Impl, androidx.room.RoomSQLiteQuery query) {
        this.dao = callSessionDao_Impl;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        CallSessionEntity callSessionEntity;
        // This runs outside a transaction with no cancellation signal, against the DAO's database.
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // The indexes are found by column name, so the result must include all twelve columns,
            // or this throws before any row is read.
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
            int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "initiatorId");
            int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "startedAt");
            int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "endedAt");
            int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int columnIndexOrThrow8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "peerId");
            int columnIndexOrThrow9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "peerName");
            int columnIndexOrThrow10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "peerAvatar");
            int columnIndexOrThrow11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "durationMs");
            int columnIndexOrThrow12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isOutgoing");
            // Only the first row is read, and any further rows are ignored.
            if (cursor.moveToFirst()) {
                // The nullable columns are checked with `isNull` so that NULL stays null.
                // `isOutgoing` is true for any nonzero value.
                callSessionEntity = new CallSessionEntity(cursor.getString(columnIndexOrThrow), cursor.getString(columnIndexOrThrow2), cursor.getString(columnIndexOrThrow3), cursor.getString(columnIndexOrThrow4), cursor.getLong(columnIndexOrThrow5), cursor.isNull(columnIndexOrThrow6) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow6)), cursor.getString(columnIndexOrThrow7), cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8), cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9), cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10), cursor.isNull(columnIndexOrThrow11) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow11)), cursor.getInt(columnIndexOrThrow12) != 0);
            } else {
                // If the query returned no rows, the result is null and no exception is thrown.
                callSessionEntity = null;
            }
            return callSessionEntity;
        } finally {
            cursor.close();
            // The cursor closes and the query goes back to Room's pool even when mapping throws.
            // Running `call()` again would reuse a released query.
            this.query.release();
        }
    }
}
