package entity

/**
 * Being a data class, equality covers ownerId too, so equal ids under different owners differ.
 */
data class SavedPlaceEntity(
  val ownerId: String,
  val id: String,
  val label: String,
  val detail: String,
  val latitude: Double,
  val longitude: Double,
  val createdAt: Long,
)
