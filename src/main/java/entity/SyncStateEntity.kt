/*
 * Records when each sync key last synced, plus an optional cursor string.
 */
package entity

data class SyncStateEntity(
  @JvmField val syncKey: String,
  @JvmField val lastSyncedAt: Long,
  @JvmField val cursor: String?,
)
