package app.friends

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import providers.ContactPhotoOverride

/** The contact-photo repository, under the name its callers use (MediaRepository.java is its compiled shape). */
interface MediaRepository {
    /** Keeps a local copy of [photoUri] as [contactId]'s photo; false when nothing was kept. */
    suspend fun uploadMedia(contactId: String, photoUri: Uri): Boolean

    suspend fun deleteMedia(contactId: String)

    /** The signed-in user's overrides, by contact id. */
    fun mediaUploadsFlow(): Flow<Map<String, ContactPhotoOverride>>
}
