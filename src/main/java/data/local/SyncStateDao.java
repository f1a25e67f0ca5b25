/*
 * Declares a keyed read and an upsert of sync state, as suspend functions that return Object and
 * take a Continuation last.
 */
package data.local;

import entity.SyncStateEntity;

public interface SyncStateDao {
    Object getSyncState(String str, kotlin.coroutines.Continuation<? super SyncStateEntity> reflectionFactory);

    Object upsertSyncState(SyncStateEntity syncStateEntity, kotlin.coroutines.Continuation<? super kotlin.Unit> reflectionFactory);
}
