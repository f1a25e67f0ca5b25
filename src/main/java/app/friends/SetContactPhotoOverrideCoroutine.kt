/*
 * Copies a chosen image into app-private storage under a per-owner folder, named by contact id,
 * and records its absolute path for that owner and contact. It returns false when either id is
 * blank, when the image stream cannot be opened, or when the copy fails or writes nothing. In each
 * false case after the folder exists, the destination file is deleted and no row is written.
 */
package app.friends

import android.net.Uri
import entity.ContactPhotoOverrideEntity
import app.notifications.util.AppHelpers
import java.io.File

internal class SetContactPhotoOverrideCoroutine(
    private val repository: DefaultContactPhotoOverridesRepository,
    private val contactId: String,
    private val photoUri: Uri,
) {
    suspend fun run(): Boolean {
        val ownerId = repository.ownerId()
        if (ownerId.isBlank() ||
            contactId.isBlank()
        ) {
            return false
        }

        val context = repository.context
        // One folder per owner, so the same contact id under two owners maps to different files.
        val dir = File(context.filesDir, "contact_photos/$ownerId")
        if (!dir.exists()) dir.mkdirs()

        val mime = context.contentResolver.getType(photoUri)?.lowercase()
        // The extension comes from the lowercased MIME type. For example, "IMAGE/PNG" gives png,
        // while an unknown or null type falls back to jpg.
        val ext =
            when (mime) {
                "image/png" -> "png"
                "image/webp" -> "webp"
                "image/heic", "image/heif" -> "heic"
                "image/gif" -> "gif"
                else -> "jpg"
            }

        val destFile = File(dir, "$contactId.$ext")
        // Deletes every file that NameSuffixFileFilter accepts for this contact except the
        // destination path. A null listing is treated as empty.
        for (file in dir.listFiles(NameSuffixFileFilter(contactId)).orEmpty()) {
            if (file != destFile) file.delete()
        }

        val ok =
            run {
                val input = context.contentResolver.openInputStream(photoUri)
                if (input == null) {
                    // Also removes any earlier file already sitting at the destination path.
                    destFile.delete()
                    return@run false
                }

                val copied =
                    runCatching {
                        input.use { src ->
                            destFile.outputStream().use { out -> AppHelpers.copyStream(src, out) }
                        }
                    }

                // A copy that threw or left a zero-length file both count as failure, and the
                // partial file is removed.
                if (copied.isFailure || destFile.length() <= 0L) {
                    destFile.delete()
                    return@run false
                }

                // The row is written only after a non-empty copy. Its timestamp is wall-clock time
                // in milliseconds.
                repository.contactPathDao.insert(
                    ContactPhotoOverrideEntity(
                        ownerId = ownerId,
                        contactId = contactId,
                        localPath = destFile.absolutePath,
                        updatedAt = System.currentTimeMillis(),
                    ),
                )
                true
            }
        return ok
    }
}
