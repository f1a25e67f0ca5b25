/*
 * Uploads a picked cover photo and passes the resulting URL to the view model's saveCover. run
 * first marks loading and clears the old error and progress. It then reads and uploads the image
 * on the view model's cpu dispatcher through the nested CoverPhotoUrlCoroutine, which turns any
 * failure into null. A null result sets an upload error message in uiState and stops.
 */
package profile

import android.net.Uri
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class CoverPhotoPickedCoroutine(
    private val viewModel: ProfileViewModel,
    private val ownerId: String,
    private val coverUri: Uri
) {
    suspend fun run() {
        viewModel.uiState.update { s ->
            s.copy(isLoading = true, coverUploadError = null, coverUploadProgress = 0)
        }
        val url = withContext(viewModel.dispatchers.cpu()) {
            CoverPhotoUrlCoroutine(viewModel, coverUri, ownerId).run()
        }

        if (url == null) {
            viewModel.uiState.update { s ->
                s.copy(isLoading = false, coverUploadError = "Couldn't upload the cover photo. Please try again.")
            }
            return
        }

        viewModel.saveCover(ownerId, url, isVideo = false)
    }

    private class CoverPhotoUrlCoroutine(
        private val viewModel: ProfileViewModel,
        private val coverUri: Uri,
        private val ownerId: String
    ) {
        /**
         * Any exception, including the error thrown when readImage yields null, becomes a null
         * return instead of propagating.
         */
        suspend fun run(): String? = runCatching {
            val (bytes, mime) = viewModel.readImage(coverUri)
                ?: error("Could not read the selected image")

            // Case-sensitive matching on the MIME type picks the extension; for example
            // "image/jpeg" matches neither branch and gives "jpg".
            val ext = when {
                (mime).contains("png", false) -> "png"
                (mime).contains("webp", false) -> "webp"
                else -> "jpg"
            }

            viewModel.storage.uploadBytes(
                bucket = "media",
                path = viewModel.storage.coverPath(ownerId, "photo", ext),
                bytes = bytes,
                contentType = mime,
                onProgress = ProfileFieldUpdate(viewModel, 0) as (Int) -> Unit
            )
        }.getOrNull()
    }
}
