/*
 * Asks the outbox uploader to upload pending items and swallows any failure. CancellationException
 * is rethrown so that coroutine cancellation still propagates.
 */
package app.friends

import java.util.concurrent.CancellationException

internal class KickOffUpload(
    private val uploader: SupabaseOutboxUploader,
) {
    suspend fun execute() {
        runCatching { uploader.uploadPending() }
            .onFailure { error ->
                if (error is CancellationException) throw error
                // Failures other than cancellation are ignored.
            }
    }
}
