/*
 * Uploads an image picked by URI on the IO dispatcher and writes the outcome into the edit-profile
 * view model's uiState. run marks the upload as started, then AvatarUpload reads the bytes, picks
 * an extension from the MIME type, and asks storage for a path and the upload. Any failure there
 * becomes null.
 */
package app.settings

import android.net.Uri
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Uploads a picked avatar for [EditProfileViewModel] and stores the resulting
 * URL, or an error message, in its state.
 *
 * The upload itself runs through [AvatarUpload] on the IO dispatcher.
 */
class AvatarPickedJob(
    private val viewModel: EditProfileViewModel,
    private val uri: Uri,
    private val userId: String
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // Clearing errorMessage here removes an earlier failure message as soon as a new upload
        // starts.
        viewModel.uiState.update { it.copy(isUploadingAvatar = true, errorMessage = null) }
        val avatarUrl = withContext(viewModel.dispatchers.io()) {
            AvatarUpload(viewModel, uri, userId).run()
        }
        viewModel.uiState.update {
            // A null result keeps the existing avatarUrl, so a failed upload never wipes the
            // current photo.
            it.copy(
                avatarUrl = avatarUrl ?: it.avatarUrl,
                isUploadingAvatar = false,
                errorMessage = if (avatarUrl == null) "Could not upload photo. Please try again." else null
            )
        }
    }

    internal class AvatarUpload(
        private val viewModel: EditProfileViewModel,
        private val uri: Uri,
        private val userId: String
    ) {
        /** Returns the uploaded avatar URL, or null if any step fails. */
        suspend fun run(): String? {
            return try {
                val resolver = viewModel.context.contentResolver
                // An unknown type falls back to image/jpeg, which maps to jpg below.
                val contentType = resolver.getType(uri) ?: "image/jpeg"
                // Matching is by substring, so image/png gives png.
                val extension = when {
                    contentType.contains("png") -> "png"
                    contentType.contains("webp") -> "webp"
                    contentType.contains("gif") -> "gif"
                    else -> "jpg"
                }
                val bytes = resolver.openInputStream(uri)
                    ?.use { it.readBytes() }
                    ?: throw IllegalStateException("Could not read the selected image")
                val path = viewModel.storage.avatarPath(userId, extension)
                viewModel.storage.uploadAvatar(path, bytes, contentType)
            } catch (error: Throwable) {
                // Every Throwable, including an unreadable stream, becomes null, which run reports
                // with its fixed upload error.
                null
            }
        }
    }
}
