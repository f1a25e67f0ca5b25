/*
 * Stores media messages for upload and drains the upload queue. Sending a media item or an album
 * builds a continuation around this repository. finish launches a drain in the injected scope,
 * while syncPending runs drains one at a time under a mutex on the IO dispatcher. A retry resets
 * failed uploads, marks the message pending and starts a drain. Video thumbnails go through a
 * temporary cache file.
 */
package app.friends

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import app.network.ConnectivityMonitor
import app.preferences.SettingsCenterPreferences
import app.solronix.core.data.repository.DefaultMessageRepository
import app.solronix.core.model.MessageType
import app.solronix.core.model.UploadState
import app.solronix.storage.StorageClient
import app.solronix.sync.WorkManagerOutboxScheduler
import app.util.IdGenerator
import app.util.TimeProvider
import data.local.MessageDao
import data.local.PendingUploadDao
import dispatch.AppDispatchers
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** Its pieces call it DefaultMediaRepository; KickOffUpload calls it SupabaseOutboxUploader. */
typealias DefaultMediaRepository = DefaultOutboxRepository
typealias SupabaseOutboxUploader = DefaultOutboxRepository

/** The media outbox: stores media messages with their pending uploads and drains the upload queue. */
class DefaultOutboxRepository(
    val context: Context,
    val store: MessageDao,
    pendingUploadDao: PendingUploadDao,
    val storageApi: StorageClient,
    val messageRepository: DefaultMessageRepository,
    val idGenerator: IdGenerator,
    val timeProvider: TimeProvider,
    val dispatchers: AppDispatchers,
    val outboxScheduler: WorkManagerOutboxScheduler,
    val settingsCenter: SettingsCenterPreferences,
    val networkMonitor: ConnectivityMonitor,
    val scope: CoroutineScope,
) : MessageService {
    val syncStore: MessageDao get() = store
    /**
     * The upload DAO is kept only inside this wrapper; every upload read and write goes through
     * it.
     */
    val pendingStore = PendingUploadStore(pendingUploadDao)
    /**
     * A syncPending call made while a drain is running waits for it instead of running alongside
     * it.
     */
    private val queueLock = Mutex()

    suspend fun sendMedia(type: MessageType, size: Long, chatId: String, senderId: String, caption: String?, replyToId: String?,
                          senderName: String?, filePath: String?, mimeType: String?, durationMillis: Long?) =
        MediaUploadContinuation(type, size, this, chatId, senderId, caption, replyToId, senderName, filePath, mimeType, durationMillis)()

    suspend fun sendAlbum(photos: List<AlbumUploadItem>, chatId: String, senderId: String, text: String?, replyToId: String?, senderName: String?) =
        AlbumUploadContinuation(ArrayList(photos), this, chatId, senderId, text, replyToId, senderName)()

    /** Starts a drain once the rows are stored. */
    fun finish() {
        // Returns at once; the drain runs in the injected scope, not in the caller's coroutine,
        // and still takes the queue lock.
        scope.launch { KickOffUpload(this@DefaultOutboxRepository).execute() }
    }

    suspend fun uploadPending() = syncPending()

    /** One drain at a time. */
    override suspend fun syncPending() = withContext(dispatchers.io()) {
        queueLock.withLock { DrainQueueCoroutine(scope, this@DefaultOutboxRepository).run() }
    }

    override suspend fun editMessage(messageId: String): Boolean {
        // A message with no stored uploads returns false without changing the message.
        val uploads = pendingStore.observeUploadsByMessage(messageId).ifEmpty { return false }
        // Only FAILED uploads go back to QUEUED with progress 0; uploads in any other state are
        // left as they are.
        uploads.filter { it.status == UploadState.FAILED.name }.forEach { pendingStore.updateUploadProgress(it.localId, UploadState.QUEUED.name, 0, null, null) }
        // The message returns to PENDING before the drain starts, so a retry needs no further
        // call.
        store.updateStatus(messageId, "PENDING", null, null)
        finish()
        return true
    }

    /** Uploads the first frame of the video as JPEG; null when it can't. */
    suspend fun uploadVideoThumbnail(senderId: String, videoPath: String, uploadId: String): String? {
        // Named after the upload id, so thumbnails of different uploads do not overwrite each
        // other.
        val thumbnailFile = File(context.cacheDir, "${uploadId}_thumb.jpg")
        return try {
            val retriever = MediaMetadataRetriever()
            // The retriever is released even when setDataSource throws; a null frame returns null,
            // and the finally below still deletes the file.
            val frame = try { retriever.setDataSource(videoPath); retriever.getFrameAtTime(0) } finally { retriever.release() } ?: return null
            thumbnailFile.outputStream().use { frame.compress(Bitmap.CompressFormat.JPEG, 80, it) }
            // The result is whatever the upload returns for the object path built from the sender
            // id and "<uploadId>_thumb".
            storageApi.uploadFile("chat-media", storageApi.objectPath(senderId, "${uploadId}_thumb", "jpg"), thumbnailFile, "image/jpeg")
        } catch (ce: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still stops; every other error
            // becomes null.
            throw ce
        } catch (_: Throwable) {
            null
        } finally {
            // Runs on success, failure and cancellation alike.
            thumbnailFile.delete()
        }
    }
}
