/*
 * Copies a picked cover video into the app cache, checks it, uploads it and passes the URL to
 * saveCover with isVideo set. run calls three nested helpers in order on the view model's cpu
 * dispatcher: the copy step supplies path, MIME type and size, the duration reader works on that
 * copy, and the uploader sends it. Each failed or rejected step sets isLoading false with its own
 * coverUploadError and returns. Once the copy exists, it is deleted on every path.
 */
package profile

import android.media.MediaMetadataRetriever
import android.net.Uri
import java.io.File
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import streams.copyStream

class CoverVideoPickedCoroutine(
    private val viewModel: ProfileViewModel,
    private val ownerId: String,
    private val coverUri: Uri
) {
    suspend fun run() {
        viewModel.uiState.update { s ->
            s.copy(isLoading = true, coverUploadError = null, coverUploadProgress = 0)
        }
        val (localPath, mime, size) = withContext(viewModel.dispatchers.cpu()) {
            VideoLocalCopyCoroutine(viewModel, coverUri).run()
        } ?: run {
            viewModel.uiState.update { s -> s.copy(isLoading = false, coverUploadError = "Couldn't read the selected video.") }
            return
        }
        // 100 MB
        if (size > 104_857_600L) {
            viewModel.uiState.update { s -> s.copy(isLoading = false, coverUploadError = "This video is too large. Choose one under 100 MB.") }
            File(localPath).delete()
            return
        }
        val durationMs = withContext(viewModel.dispatchers.cpu()) {
            VideoDurationCoroutine(localPath).run()
        } ?: 0L
        // 60 seconds
        if (durationMs > 60_000L) {
            viewModel.uiState.update { s -> s.copy(isLoading = false, coverUploadError = "This video is too long. Choose one under 60 seconds.") }
            File(localPath).delete()
            return
        }
        val url = withContext(viewModel.dispatchers.cpu()) {
            VideoUrlCoroutine(mime, viewModel, ownerId, localPath).run()
        }
        // The cache copy is removed whether or not the upload succeeded.
        File(localPath).delete()
        if (url == null) {
            viewModel.uiState.update { s -> s.copy(isLoading = false, coverUploadError = "Couldn't upload the cover video. Please try again.") }
            return
        }
        viewModel.saveCover(ownerId, url, isVideo = true)
    }

    // Copies the picked video into the cache dir; yields its path, MIME type and size.
    private class VideoLocalCopyCoroutine(
        private val viewModel: ProfileViewModel,
        private val coverUri: Uri
    ) {
        suspend fun run(): Triple<String, String, Long>?  {
            var outCopy: Triple<String, String, Long>? = null
            // The lambda's value only marks success. The Triple comes from outCopy, which stays
            // null when openInputStream returns null.
            return runCatching {
                val resolver = viewModel.context.contentResolver
                val mime = resolver.getType(coverUri) ?: "video/mp4"
                // For example "video/quicktime" gives "quicktime", while a type with no '/' gives
                // "mp4".
                val ext = (mime).substringAfterLast('/', "mp4")
                val out = File(viewModel.context.cacheDir, "cover_${System.currentTimeMillis()}.$ext")
                outCopy = resolver.openInputStream(coverUri)?.use { input ->
                    out.outputStream().use { output ->
                        copyStream(input, output)
                    }
                    // The length is read after the output stream has closed, so it counts every
                    // copied byte.
                    Triple(out.absolutePath, mime, out.length())
                }
            }.getOrNull()?.let { outCopy }
        }
    }
    private class VideoDurationCoroutine(
        private val videoPath: String?
    ) {
        suspend fun run(): Long? {
            return runCatching {
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(videoPath)
                    // Yields null when the metadata has no duration or the value isn't numeric.
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
                } finally {
                    // Releasing in finally frees the retriever even when setDataSource or
                    // extraction throws.
                    retriever.release()
                }
            }.getOrNull()
        }
    }

    private class VideoUrlCoroutine(
        private val mime: String,
        private val viewModel: ProfileViewModel,
        private val ownerId: String,
        private val localPath: String?
    ) {

        suspend fun run(): String? {
            return runCatching {
                val ext = (mime).substringAfterLast('/', "mp4")
                viewModel.storage.uploadFile(
                    bucket = "media",
                    storagePath = viewModel.storage.coverPath(ownerId, "video", ext),
                    file = File(localPath),
                    contentType = mime,
                    onProgress = ProfileFieldUpdate(viewModel, 0) as (Int) -> Unit
                )
            }.getOrNull()
        }
    }
}
