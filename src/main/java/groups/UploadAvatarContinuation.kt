/*
 * Reads a picked image through the content resolver, uploads its bytes to storage on the IO
 * dispatcher and hands the returned URL to onUploaded. isUploadingAvatar in settingsState is set
 * for the whole step.
 */
package groups

import android.net.Uri
import kotlinx.coroutines.flow.update

internal suspend fun GroupInfoViewModel.uploadAvatar(
    uri: Uri,
    folder: String,
    onUploaded: (String) -> Unit,
) {
    settingsState.update { it.copy(isUploadingAvatar = true, errorMessage = null) }
    // Null when reading or uploading the image fails.
        val url = kotlinx.coroutines.withContext(dispatchers.io()) {
        try {
            // A null MIME type counts as JPEG. For example, "image/webp" gives the extension webp,
            // and any unmatched type becomes jpg.
            val contentType = sessionStore.contentResolver.getType(uri) ?: "image/jpeg"
            val extension = when {
                contentType.contains("png") -> "png"
                contentType.contains("webp") -> "webp"
                contentType.contains("gif") -> "gif"
                else -> "jpg"
            }

            val avatarBytes = sessionStore.contentResolver.openInputStream(uri)
                ?.use { input -> input.readBytes() }
                ?: error("Could not read the selected image")
            // For example, folder "avatars" with a PNG gives "avatars/group-<groupId>.png", so the
            // path depends only on the folder, the group id and the type.
            val objectPath = "$folder/group-$groupId.$extension"

            storageApi.uploadAvatar(
                path = objectPath,
                bytes = avatarBytes,
                contentType = contentType,
            )
        } catch (_: Throwable) {
            null
        }
    }
    settingsState.update {
        it.copy(
            isUploadingAvatar = false,
            errorMessage = if (url == null) "Could not upload photo. Please try again." else null,
        )
    }
    url?.let(onUploaded)
}
