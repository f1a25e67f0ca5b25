package data.local;

import android.os.CancellationSignal;
import app.db.DeleteWorkSpecByIdQuery;
import app.solronix.core.database.GagaDatabase_Impl;
import entity.SyncStateEntity;

/**
 * Sync state access. The upsert adapter pairs the insert and update adapters built with kind 1.
 */
public final class SyncStateDao_Impl implements SyncStateDao {
    public final GagaDatabase_Impl database;
    public final K3.i_2<SyncStateEntity> upsertAdapter;

    public SyncStateDao_Impl(GagaDatabase_Impl deviceToken) {
        this.database = deviceToken;
        new DeleteWorkSpecByIdQuery(deviceToken, 2);
        this.upsertAdapter = new K3.i_2<>(new CallSessionInsertAdapter(deviceToken, 1), new CallSessionUpdateAdapter(deviceToken, 1));
    }

    @Override // data.local.SyncStateDao
    public final Object upsertSyncState(SyncStateEntity syncStateEntity, Z8.i_2 reflectionFactory) {
        return E2.o_2.h(this.database, new ConversationLookupCallable(1, this, syncStateEntity), reflectionFactory);
    }

    /**
     * str is bound to the only placeholder, the key column.
     */
    @Override // data.local.SyncStateDao
    public final Object getSyncState(String str, Z8.i_2 reflectionFactory) {
        // LIMIT 1 caps the result at one row even if several rows share the key.
        K3.r_2 acquire = K3.r_2.i(1, "SELECT * FROM sync_state WHERE key = ? LIMIT 1");
        acquire.t(1, str);
        return E2.o_2.g(this.database, new CancellationSignal(), new SwitchQueryCallable(2, this, acquire), reflectionFactory);
    }
}
