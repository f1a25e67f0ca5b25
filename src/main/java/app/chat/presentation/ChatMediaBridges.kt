package app.chat.presentation

import android.net.Uri
import app.friends.AlbumUploadItem
import app.friends.DefaultMediaRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// The media pieces' names for ChatViewModel members (album send).
val ChatViewModel.sessionStore get() = sessionState
val ChatViewModel.isReady get() = sessionState.value != null
val ChatViewModel.mediaRepository get() = mediaUploader as DefaultMediaRepository
val ChatViewModel.deliveryModeFlow: StateFlow<String?> get() = noDeliveryMode
private val noDeliveryMode = MutableStateFlow<String?>(null)

fun ChatViewModel.resolveUri(uri: Uri) = resolveMedia(uri)

fun ChatViewModel.compressItem(item: Triple<String, String, Long>) = processImage(item)

suspend fun ChatViewModel.sendImageAlbum(caption: String, uris: List<Uri>, keepOriginal: Boolean) =
    SendImageAlbumAction(this, caption, uris, keepOriginal)()

/** The album send as SendImageAlbumAction calls it; the delivery mode is not stored. */
suspend fun DefaultMediaRepository.sendImageAlbum(
    conversationId: String, currentUserId: String, senderName: String?, deliveryMode: String?, items: List<AlbumUploadItem>, caption: String,
) = sendAlbum(items, conversationId, currentUserId, caption, null, senderName)
