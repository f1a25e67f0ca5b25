/*
 * Holds one place saved by an owner, with its label, detail text, coordinates and creation time.
 */
package entity

data class SavedPlaceEntity(
  @JvmField val ownerId: String,
  @JvmField val placeId: String,
  @JvmField val label: String,
  @JvmField val detail: String,
  @JvmField val latitude: Double,
  @JvmField val longitude: Double,
  @JvmField val createdAt: Long,
)
