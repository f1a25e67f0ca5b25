/*
 * Reads the picked image through the content resolver, derives a file extension from its MIME
 * type, and uploads the bytes to a path built from pathPrefix.
 */
package app.solronix.onboarding

import android.net.Uri

/** Uploads [avatarUri] as the avatar and returns its URL (null on failure). */
class AvatarUploadSuspendLambda(private val viewModel: OnboardingViewModel, private val avatarUri: Uri, private val pathPrefix: String) {
    /**
     * Any thrown exception, including the one raised when no stream can be opened, makes the
     * result null.
     */
    suspend fun run(): String? =
        runCatching {
            val contentType = viewModel.accountStore.contentResolver.getType(avatarUri) ?: "image/jpeg"
            // A missing type falls back to image/jpeg; for example, image/png maps to png, while
            // image/heic and image/jpeg both map to jpg.
            val ext =
                when {
                    contentType.contains("png") -> "png"
                    contentType.contains("webp") -> "webp"
                    contentType.contains("gif") -> "gif"
                    else -> "jpg"
                }
            val bytes =
                viewModel.accountStore.contentResolver.openInputStream(avatarUri)?.use {
                    it.readBytes()
                } ?: error("Could not read the selected image")
            val path = viewModel.storageApi.avatarPath(pathPrefix, ext)
            viewModel.storageApi.uploadAvatar(path, bytes, contentType)
        }.getOrNull()
}
