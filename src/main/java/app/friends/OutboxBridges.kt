/*
 * Adapts the pending_uploads DAO, the message DAO, settings and the message repository to the
 * names the outbox code calls. The MediaUploadItem extensions only rename fields, and
 * PendingUploadStore forwards each call to PendingUploadDao. updateUploadIndex writes one
 * message's upload progress with raw SQL inside a transaction, and wifiBlocks decides whether an
 * upload must wait for Wi‑Fi.
 */
package app.friends

import app.preferences.SettingsCenterPreferences
import app.solronix.core.data.repository.DefaultMessageRepository
import data.local.MessageDao
import data.local.MessageDaoImpl
import data.local.PendingUploadDao
import entity.MediaUploadItem
import kotlinx.coroutines.flow.first

// The outbox pieces' names for the pending_uploads row and DAO (PendingUploadDao is the compiled shape).
internal val MediaUploadItem.localId get() = uploadId
internal val MediaUploadItem.messageId get() = clientMessageId
internal val MediaUploadItem.status get() = state
internal val MediaUploadItem.filePath get() = localPath
internal val MediaUploadItem.mimeType get() = mime
internal val MediaUploadItem.mediaType get() = type
internal val MediaUploadItem.remoteName get() = thumbnailUrl

/** pending_uploads under the outbox pieces' names; the Java shape's observeUploadsByMessage deletes a row by upload id. */
class PendingUploadStore(private val dao: PendingUploadDao) {
    suspend fun observeActiveUploads(): List<MediaUploadItem> = dao.observeActiveUploads()

    suspend fun observeUploadsByMessage(messageId: String): List<MediaUploadItem> = dao.getUploadsByMessage(messageId)

    suspend fun updateUploadProgress(localId: String, status: String, attempts: Int, remoteUrl: String?, remoteName: String?) {
        dao.updateUploadProgress(localId, status, attempts, remoteUrl, remoteName)
    }

    suspend fun updateUploadState(localId: String, progress: Int) {
        dao.updateUploadState(localId, progress)
    }

    suspend fun markUploaded(localId: String) {
        dao.observeUploadsByMessage(localId)
    }

    suspend fun upsert(item: MediaUploadItem) {
        dao.upsertPendingUpload(item)
    }
}

internal suspend fun MessageDao.updateUploadIndex(localId: String, progress: Int) {
    // Needs the concrete MessageDaoImpl to reach its database; any other MessageDao implementation
    // makes this cast throw ClassCastException.
    val db = (this as MessageDaoImpl).__db
    // The arguments bind in placeholder order, progress first and then localId; an unknown localId
    // updates no row.
    db.runInTransaction { db.openHelper.writableDatabase.execSQL("UPDATE messages SET uploadProgress = ? WHERE localId = ?", arrayOf<Any>(progress, localId)) }
}

/**
 * True only off Wi‑Fi with wifiOnlyUploads on; on Wi‑Fi the && stops early and the setting is
 * never read.
 */
internal suspend fun SettingsCenterPreferences.wifiBlocks(isWifi: Boolean) = !isWifi && wifiOnlyUploads.first()


internal suspend fun DefaultMessageRepository.syncPending(messageId: String) = sendQueued(messageId)

/**
 * The list is copied into an ArrayList for StringListJson.encode, so the caller's list is not
 * handed over.
 */
internal fun encodeStringList(values: List<String>) = StringListJson.encode(ArrayList(values))
