/*
 * Maps a contact id to a local photo path and its update time.
 */
package providers

data class ContactPhotoOverride(
    val contactId: String,
    val localPath: String,
    val updatedAt: Long,
)
