package data.local;

import entity.SyncStateEntity;

/**
 * Reads and upserts sync_state rows, which are looked up by a string key.
 */
public interface SyncStateDao {
    Object getSyncState(String str, Z8.i_2 reflectionFactory);

    Object upsertSyncState(SyncStateEntity syncStateEntity, Z8.i_2 reflectionFactory);
}
