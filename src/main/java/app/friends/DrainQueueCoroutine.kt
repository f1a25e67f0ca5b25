/*
 * Drains pending media uploads one message at a time. For each message it uploads every file that
 * has no remote URL yet and records each item's status and attempt count in the pending store.
 * When every item of a message has a URL, it writes that URL or URL list onto the message and asks
 * the message repository to sync it. It throws IOException when Wi-Fi is required and uploads are
 * waiting, or when active uploads remain for any message not marked failed. uploadItem sends
 * progress through a conflated channel to a writer coroutine launched in the injected scope, and
 * joins that writer before it returns.
 */
package app.friends

import app.solronix.core.model.UploadState
import app.load.state.LoadState
import app.util.MimeTypes
import entity.MediaUploadItem
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

internal class DrainQueueCoroutine(
    private val scope: CoroutineScope,
    private val repository: DefaultMediaRepository,
) {
    suspend fun run() {
        val messageDao = repository.syncStore
        val pendingDao = repository.pendingStore
        val isWifi = repository.networkMonitor.isWifi()
        // When Wi-Fi is required, run returns quietly if nothing is active and throws otherwise;
        // no upload is attempted in either case.
        if (repository.settingsCenter.wifiBlocks(isWifi)) {
            if (pendingDao.observeActiveUploads().isNotEmpty()) {
                throw IOException("Waiting for Wi-Fi to upload attachments")
            }
            return
        }

        val active = pendingDao.observeActiveUploads()
        // The grouping only supplies message ids; the list that is uploaded and counted comes from
        // observeUploadsByMessage, not from this active subset.
        val byMessage = active.groupBy { it.messageId }
        val failedMessages = mutableSetOf<String>()

        for (messageId in byMessage.keys) {
            val uploads = pendingDao.observeUploadsByMessage(messageId)
            if (uploads.isEmpty()) continue
            // One FAILED item fails the whole message without changing the status of its other
            // items.
            if (uploads.any { it.status == "FAILED" }) {
                failedMessages.add(messageId)
                messageDao.updateStatus(messageId, "FAILED", null, null)
                continue
            }
            val senderId = messageDao.getById(messageId)?.senderId
            // A missing message or a blank sender fails every item, each with its attempt count
            // raised by one, because no storage path can be built without a sender id.
            if (senderId.isNullOrBlank()) {
                uploads.forEach { upload ->
                    pendingDao.updateUploadProgress(
                        upload.localId,
                        status = "FAILED",
                        attempts = upload.attempts + 1,
                        remoteUrl = null,
                        remoteName = null,
                    )
                }
                messageDao.updateStatus(messageId, "FAILED", null, null)
                failedMessages.add(messageId)
                continue
            }
            // urls and names stay index-aligned, since each item appends exactly one entry to each
            // list.
            val urls = mutableListOf<String>()
            val names = mutableListOf<String?>()
            var uploadFailed = false
            for (upload in uploads) {
                // Items uploaded in an earlier run keep their remote URL and are reused rather
                // than uploaded again.
                if (upload.remoteUrl != null) {
                    urls.add(upload.remoteUrl!!)
                    names.add(upload.remoteName)
                    continue
                }
                pendingDao.updateUploadProgress(upload.localId, "UPLOADING", upload.attempts, null, null)
                try {
                    val file = File(upload.filePath)
                    // A missing or empty file fails the item and the message at once, whatever its
                    // attempt count.
                    if (!file.exists() || file.length() == 0L) {
                        pendingDao.updateUploadProgress(
                            upload.localId,
                            UploadState.FAILED.name,
                            upload.attempts + 1,
                            null,
                            null,
                        )
                        messageDao.updateStatus(messageId, "FAILED", null, null)
                        failedMessages.add(messageId)
                        uploadFailed = true
                        break
                    }
                    val url = uploadItem(messageId, senderId, upload, file)
                    urls.add(url)
                    // Videos also get a thumbnail uploaded; its reference is kept alongside the URL.
                    val remoteName = if (upload.mediaType == "VIDEO") {
                        repository.uploadVideoThumbnail(senderId, upload.filePath, upload.localId)
                    } else {
                        null
                    }
                    names.add(remoteName)
                    pendingDao.updateUploadProgress(
                        upload.localId,
                        status = "UPLOADED",
                        attempts = upload.attempts,
                        remoteUrl = url,
                        remoteName = remoteName,
                    )
                } catch (ce: CancellationException) {
                    // Cancellation is rethrown so that stopping the coroutine does not count as a
                    // failed attempt.
                    throw ce
                } catch (exception: Throwable) {
                    val attempt = upload.attempts + 1
                    // With attempts at 3, attempt becomes 4 and the item goes back to QUEUED; with
                    // attempts at 4, attempt becomes 5 and the item and its message are FAILED.
                    val status = if (attempt >= 5) UploadState.FAILED else UploadState.QUEUED
                    pendingDao.updateUploadProgress(
                        upload.localId,
                        status = status.name,
                        attempts = attempt,
                        remoteUrl = null,
                        remoteName = null,
                    )
                    if (status == UploadState.FAILED) {
                        messageDao.updateStatus(messageId, "FAILED", null, null)
                        failedMessages.add(messageId)
                    }
                    uploadFailed = true
                    // The remaining items of this message are left untouched until the next run.
                    break
                }
            }

            if (!uploadFailed && urls.size == uploads.size) {
                // With a single upload, names.last() is that upload's only name. With several
                // uploads, the thumbnail names are not stored and only the URLs are encoded.
                if (urls.size == 1) {
                    messageDao.setAttachment(
                        messageId,
                        remoteUrl = urls.first(),
                        remoteName = names.last(),
                    )
                } else {
                    messageDao.setAttachments(
                        messageId,
                        primaryUrl = urls.first(),
                        attachmentsJson = encodeStringList(urls),
                    )
                }
                // If the sync does not succeed, it is handed to the outbox scheduler, and the
                // items are still marked uploaded below.
                val result = repository.messageRepository.syncPending(messageId)
                if (result !is LoadState.Success) {
                    repository.outboxScheduler.schedule(messageId)
                }
                uploads.forEach { upload ->
                    pendingDao.markUploaded(upload.localId)
                }
            }
        }

        val remaining = pendingDao.observeActiveUploads()
        // A message that is only QUEUED for retry is not in failedMessages, so it makes run throw.
        if (remaining.any { it.messageId !in failedMessages }) {
            throw IOException("Media uploads pending retry")
        }
    }

    private suspend fun uploadItem(
        messageId: String,
        senderId: String,
        item: MediaUploadItem,
        file: File,
    ): String {
        val extension = MimeTypes.extensionFor(item.mimeType, file.name)
        val objectPath = repository.storageApi.objectPath(senderId, item.localId, extension)
        // CONFLATED keeps only the latest percent, so slow store writes skip intermediate values
        // instead of piling them up.
        val progressChannel = Channel<Int>(Channel.CONFLATED)
        val writer = scope.launch(
            ) {
            // The loop ends only when the channel is closed in the finally block below.
            for (percent in progressChannel) {
                repository.syncStore.updateUploadIndex(messageId, percent)
                repository.pendingStore.updateUploadState(item.localId, percent)
            }
        }
        val url = try {
            // 600_000 ms is the 600 s in the error below; on timeout this yields null instead of
            // throwing.
            withTimeoutOrNull(600_000L) {
                repository.storageApi.uploadFile(
                    bucket = "chat-media",
                    storagePath = objectPath,
                    file = file,
                    contentType = item.mimeType,
                    onProgress = { progress ->
                        progressChannel.trySend(progress)
                    },
                )
            }
        } finally {
            // Closing and then joining makes sure the last progress value is written and the
            // writer has finished, on success, timeout or error alike.
            progressChannel.close()
            writer.join()
        }
        return url ?: throw IOException("Upload timed out after 600s")
    }
}
