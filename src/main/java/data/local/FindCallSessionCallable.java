package data.local;

import android.database.Cursor;

import entity.CallSessionEntity;

import java.util.concurrent.Callable;

/**
 * Reads at most one call session: the first row of the query, or null when the query returns no
 * rows.
 */
public final class FindCallSessionCallable implements Callable {
    public final CallSessionDao_Impl dao;
    public final K3.r_2 query;

    public FindCallSessionCallable(CallSessionDao_Impl callSessionDao_Impl, K3.r_2 query) {
        this.dao = callSessionDao_Impl;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        CallSessionEntity callSessionEntity;
        Cursor cursor = M3.b_2.b(this.dao.__db, this.query);
        try {
            int columnIndexOrThrow = M3.a_2.a("id", cursor);
            int columnIndexOrThrow2 = M3.a_2.a("conversationId", cursor);
            int columnIndexOrThrow3 = M3.a_2.a("initiatorId", cursor);
            int columnIndexOrThrow4 = M3.a_2.a("type", cursor);
            int columnIndexOrThrow5 = M3.a_2.a("startedAt", cursor);
            int columnIndexOrThrow6 = M3.a_2.a("endedAt", cursor);
            int columnIndexOrThrow7 = M3.a_2.a("status", cursor);
            int columnIndexOrThrow8 = M3.a_2.a("peerId", cursor);
            int columnIndexOrThrow9 = M3.a_2.a("peerName", cursor);
            int columnIndexOrThrow10 = M3.a_2.a("peerAvatar", cursor);
            int columnIndexOrThrow11 = M3.a_2.a("durationMs", cursor);
            int columnIndexOrThrow12 = M3.a_2.a("isOutgoing", cursor);
            // Arguments follow CallSessionEntity's constructor order. The five nullable columns go
            // through isNull, and isOutgoing is true for any nonzero value.
            if (cursor.moveToFirst()) {
                callSessionEntity = new CallSessionEntity(cursor.getString(columnIndexOrThrow), cursor.getString(columnIndexOrThrow2), cursor.getString(columnIndexOrThrow3), cursor.getString(columnIndexOrThrow4), cursor.getLong(columnIndexOrThrow5), cursor.isNull(columnIndexOrThrow6) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow6)), cursor.getString(columnIndexOrThrow7), cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8), cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9), cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10), cursor.isNull(columnIndexOrThrow11) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow11)), cursor.getInt(columnIndexOrThrow12) != 0);
            } else {
                callSessionEntity = null;
            }
            return callSessionEntity;
        } finally {
            // The cursor is closed before k() runs on the query, on both the normal and the
            // throwing path.
            cursor.close();
            this.query.k();
        }
    }
}
