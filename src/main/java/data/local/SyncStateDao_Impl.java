/*
 * Implements SyncStateDao on the sync_state table of GagaDatabase_Impl. upsertSyncState runs a
 * transactional callable built around this object and the entity. That callable reaches the
 * upsertion adapter through this object. getSyncState reads at most one row by key with a
 * cancellable, non-transactional query.
 */
package data.local;

import android.os.CancellationSignal;
import app.db.DeleteWorkSpecByIdQuery;
import app.solronix.core.database.GagaDatabase_Impl;
import entity.SyncStateEntity;

public final class SyncStateDao_Impl implements SyncStateDao {
    public final GagaDatabase_Impl database;
    public final androidx.room.EntityUpsertionAdapter<SyncStateEntity> upsertAdapter;

    public SyncStateDao_Impl(GagaDatabase_Impl deviceToken) {
        this.database = deviceToken;
        new DeleteWorkSpecByIdQuery(deviceToken, 2);
        // The insert and update adapters, both built with kind 1, are paired so that an insert
        // hitting an existing key falls back to the update.
        this.upsertAdapter = new androidx.room.EntityUpsertionAdapter<>(new CallSessionInsertAdapter(deviceToken, 1), new CallSessionUpdateAdapter(deviceToken, 1));
    }

    @Override // data.local.SyncStateDao
    public final Object upsertSyncState(SyncStateEntity syncStateEntity, kotlin.coroutines.Continuation<? super kotlin.Unit> reflectionFactory) {
        // The true requests a transaction, and selector 1 with this object and the entity drives
        // the write.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new ConversationLookupCallable(1, this, syncStateEntity), reflectionFactory);
    }

    @Override // data.local.SyncStateDao
    public final Object getSyncState(String str, kotlin.coroutines.Continuation<? super SyncStateEntity> reflectionFactory) {
        // LIMIT 1 stops at the first row matching the key, so the callable sees at most one.
        androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM sync_state WHERE key = ? LIMIT 1", 1);
        acquire.bindString(1, str);
        // A new CancellationSignal per call lets the query stop when the coroutine is cancelled.
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new SwitchQueryCallable(2, this, acquire), reflectionFactory);
    }
}
