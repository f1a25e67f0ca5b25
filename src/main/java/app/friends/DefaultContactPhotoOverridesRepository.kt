/*
 * Keeps per-user local photo overrides for contacts as files under the app's files directory plus
 * DAO rows, both keyed by the signed-in user's id from the auth session. Saving hands off to a
 * separate coroutine on the IO dispatcher. Deleting removes the contact's files and then its rows.
 * The flow maps the owner's rows into a map by contact id.
 */
package app.friends

import android.content.Context
import android.net.Uri
import data.local.ContactPathDao
import entity.ContactPhotoOverrideEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import providers.ContactPhotoOverride
import java.io.File

internal suspend fun ContactPathDao.insert(entity: ContactPhotoOverrideEntity) = upsert(entity)

/** Local contact photos, one per contact per signed-in user (files under contact_photos/<ownerId>/). */
class DefaultContactPhotoOverridesRepository(
    internal val context: Context,
    internal val contactPathDao: ContactPathDao,
    private val authRepository: AuthRepository,
    private val dispatchers: Dispatchers,
) : MediaRepository {
    // Read afresh on each call, so it follows the current session; with no session it is an empty
    // string, which deleteMedia treats as nothing to delete.
    internal fun ownerId(): String = authRepository.observeState().value?.userId.orEmpty()

    override suspend fun uploadMedia(contactId: String, photoUri: Uri): Boolean =
        withContext(dispatchers.io) { SetContactPhotoOverrideCoroutine(this@DefaultContactPhotoOverridesRepository, contactId, photoUri).run() }

    override suspend fun deleteMedia(contactId: String) {
        withContext(dispatchers.io) {
            val ownerId = ownerId()
            if (ownerId.isBlank()) return@withContext
            // listFiles gives null when the owner's folder does not exist, so no files are deleted
            // then, but the rows below are still removed.
            File(context.filesDir, "contact_photos/$ownerId").listFiles(NameSuffixFileFilter(contactId))?.forEach { it.delete() }
            contactPathDao.deleteByKeys(ownerId, contactId)
        }
    }

    // The owner id is read once, when the flow is built, so a flow already being collected keeps
    // the account it started with; if two rows share a contact id, the later one wins.
    @Suppress("UNCHECKED_CAST")
    override fun mediaUploadsFlow(): Flow<Map<String, ContactPhotoOverride>> =
        (contactPathDao.observeByConversation(ownerId()) as Flow<List<ContactPhotoOverrideEntity>>).map { rows ->
            rows.associate { it.contactId to ContactPhotoOverride(it.contactId, it.localPath, it.updatedAt) }
        }
}
