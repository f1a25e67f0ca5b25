package entity

/**
 * A row of contact_photo_overrides, keyed by ownerId and contactId: the local photo file one
 * owner chose for one contact.
 */
data class ContactPhotoOverrideEntity(
    @JvmField val ownerId: String,
    @JvmField val contactId: String,
    @JvmField val localPath: String,
    @JvmField val updatedAt: Long,
)
