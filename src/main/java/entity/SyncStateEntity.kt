package entity

/**
 * cursor is null when none is stored, while lastSyncedAt is always set.
 */
data class SyncStateEntity(
  val key: String,
  val lastSyncedAt: Long,
  val cursor: String?,
)
