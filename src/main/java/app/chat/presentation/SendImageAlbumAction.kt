/*
 * Sends a multi-photo album to the current conversation in stages. It resolves every picked URI on
 * the IO dispatcher, rejects the whole album if any URI can't be read or any photo is over the
 * image size limit, compresses the photos unless originals are kept, then hands them to the media
 * repository. Each rejection, and any repository failure, is reported through the view model's
 * error flow.
 */
package app.chat.presentation

import android.net.Uri
import app.solronix.core.model.MessageType
import app.friends.AlbumUploadItem
import app.load.state.LoadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Resolves each picked URI, checks the size limit, optionally compresses the items, and submits an album send. */
internal class SendImageAlbumAction(
    private val viewModel: ChatViewModel,
    private val caption: String,
    private val uris: List<Uri>,
    private val keepOriginal: Boolean,
) {
    suspend operator fun invoke() {
        // The session is read once, before any suspension.
        val session = viewModel.sessionStore.value
        // Each resolved entry is a triple used below as local path, MIME type and size in bytes,
        // and null marks a URI that couldn't be read.
        val album =
            withContext(Dispatchers.IO) {
                uris.map { viewModel.resolveUri(it) }
            }
        // One unreadable URI stops the whole album, and compareAndSet keeps any error already
        // pending instead of replacing it.
        if (album.any { it == null }) {
            viewModel.errorMessage.compareAndSet(null, "One or more selected photos couldn't be read. Review the album and try again.")
            return
        }
        val maxBytes = MessageType.IMAGE.maxBytes()
        // Sizes are checked on the resolved originals before compression, so an oversized photo is
        // rejected even if compressing would shrink it.
        val oversized = album.filterNotNull().any { it.third > maxBytes }
        if (oversized) {
            // Unlike the other error paths, this assignment overwrites an error already in the
            // flow.
            viewModel.errorMessage.value =
                "One or more photos exceed ${MessageType.IMAGE.maxMb()} MB. Remove the large photo and try again."
            return
        }
        // Compress images off the main thread unless the originals are kept.
        val resolved =
            withContext(Dispatchers.IO) {
                album.filterNotNull().map { item ->
                    if (keepOriginal) item else viewModel.compressItem(item)
                }
            }
        val items =
            resolved.map { item ->
                AlbumUploadItem(
                    localPath = item.first,
                    mime = item.second,
                    size = item.third,
                )
            }
        when (
            val result =
                viewModel.mediaRepository.sendImageAlbum(
                    conversationId = viewModel.conversationId,
                    currentUserId = viewModel.currentUserId(),
                    senderName = session?.displayName,
                    deliveryMode = viewModel.deliveryModeFlow.value,
                    items = items,
                    caption = caption,
                )
        ) {
            is LoadState.Success, LoadState.Loading -> Unit
            is LoadState.Failure -> {
                viewModel.errorMessage.compareAndSet(null, app.network.error.ErrorMapper.toMessage(result.error))
            }
        }
    }
}
