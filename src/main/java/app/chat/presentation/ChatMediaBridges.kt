package app.chat.presentation

import android.media.MediaRecorder
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.chat.ui.AudioRecorderHolder
import app.friends.AlbumUploadItem
import app.friends.DefaultMediaRepository
import app.solronix.core.model.MessageType
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import messages.ImageMessageService

// The media pieces' names for ChatViewModel members (album, media, voice and view-once sends).
val ChatViewModel.sessionStore get() = sessionState
val ChatViewModel.isReady get() = sessionState.value != null
val ChatViewModel.mediaRepository get() = mediaUploader as DefaultMediaRepository
val ChatViewModel.uploader get() = mediaRepository
val ChatViewModel.conversation get() = conversationId
fun ChatViewModel.currentConversationId() = conversationId
/** The id the voice note replies to. */
val ChatViewModel.senderId: StateFlow<String?> get() = MutableStateFlow(replyTo.value?.remoteId)
val ChatViewModel.deliveryModeFlow: StateFlow<String?> get() = noDeliveryMode
private val noDeliveryMode = MutableStateFlow<String?>(null)
val ChatViewModel.recordingStateFlow get() = recordingState
val ChatViewModel.recordingError get() = errorMessage
val ChatViewModel.errorMessages get() = errorMessage

fun ChatViewModel.showError(message: String) {
    errorMessage.value = message
}

fun ChatViewModel.resolveUri(uri: Uri) = resolveMedia(uri)

fun ChatViewModel.compressItem(item: Triple<String, String, Long>) = processImage(item)

suspend fun ChatViewModel.sendImageAlbum(caption: String, uris: List<Uri>, keepOriginal: Boolean) =
    SendImageAlbumAction(this, caption, uris, keepOriginal)()

/** Sends one picked item as [type] ("image", "video", "audio", else a file) with [caption]. */
fun ChatViewModel.sendMedia(uri: Uri, type: String, caption: String) {
    captionState.value = caption
    viewModelScope.launch { sendMediaCoroutine(uri, type, UUID.randomUUID().toString()) }
}

/** The album send as SendImageAlbumAction calls it; the delivery mode is not stored. */
suspend fun DefaultMediaRepository.sendImageAlbum(
    conversationId: String, currentUserId: String, senderName: String?, deliveryMode: String?, items: List<AlbumUploadItem>, caption: String,
) = sendAlbum(items, conversationId, currentUserId, caption, null, senderName)

/** The media send as ChatViewModel's messageService calls it; the request id is not stored. */
suspend fun DefaultMediaRepository.sendMessage(
    conversationId: String, currentUserId: String, displayName: String?, body: String, mediaPayload: String,
    mediaType: String, mediaSizeBytes: Long, type: MessageType, durationMs: Long?, requestId: String,
) = sendMedia(type, mediaSizeBytes, conversationId, currentUserId, body, null, displayName, mediaPayload, mediaType, durationMs)

/** The media send as StopVoiceRecordingAndSendAction calls it. */
suspend fun DefaultMediaRepository.sendMedia(
    chatId: String, senderId: String, senderName: String?, replyToId: String?, filePath: String, mimeType: String,
    durationMs: Long, type: MessageType, sizeBytes: Long, caption: String?,
) = sendMedia(type, sizeBytes, chatId, senderId, caption, replyToId, senderName, filePath, mimeType, durationMs)

/** Media state kept with the view model (the recorder and its waveform job, the view-once send); released when it is cleared. */
private class MediaState(viewModel: ChatViewModel) : AutoCloseable {
    val holder = AudioRecorderHolder(viewModel.context)
    var job: Job? = null
    val imageService = ImageMessageService(viewModel.privacyApi.config, viewModel.privacyApi.session, viewModel.realtimeApi.tokenRefresher)
    var pendingViewOnceUri: Uri? = null
    var sendingViewOnce = false
    var lastViewOnceKey: Pair<String, String?>? = null
    val snackbar = MutableStateFlow<String?>(null)
    override fun close() = holder.release()
}

private val ChatViewModel.voice
    get() = getCloseable<MediaState>("media") ?: MediaState(this).also { addCloseable("media", it) }
val ChatViewModel.imageService get() = voice.imageService
var ChatViewModel.pendingViewOnceUri: Uri?
    get() = voice.pendingViewOnceUri
    set(value) { voice.pendingViewOnceUri = value }
var ChatViewModel.sendingViewOnce: Boolean
    get() = voice.sendingViewOnce
    set(value) { voice.sendingViewOnce = value }
/** The last view-once pick (sender, chat and photo) with the id it went under: the same pick sent again reuses it. */
var ChatViewModel.lastViewOnceKey: Pair<String, String?>?
    get() = voice.lastViewOnceKey
    set(value) { voice.lastViewOnceKey = value }
val ChatViewModel.snackbar get() = voice.snackbar
val ChatViewModel.sessionRepository get() = authRepository
/** A view-once photo goes only in a chat that has its id. */
fun ChatViewModel.isChatReady() = conversationId.isNotBlank()
val ChatViewModel.errors get() = errorMessage
val ChatViewModel.audioRecorder get() = voice.holder
var ChatViewModel.recordingJob: Job?
    get() = voice.job
    set(value) { voice.job = value }

/** Starts recording an AAC voice note into the cache; the waveform follows while it runs. */
fun ChatViewModel.startVoiceRecording() {
    if (recordingState.value.isActive) return
    val file = File(context.cacheDir, "voice-${UUID.randomUUID()}.m4a")
    val mediaRecorder = MediaRecorder(context).apply {
        try {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setOutputFile(file.path)
            prepare()
            start()
        } catch (e: Exception) {
            release()
            throw e
        }
    }
    recorder = mediaRecorder
    audioRecorder.apply { recorder = mediaRecorder; outputFile = file; startTimeMillis = System.currentTimeMillis() }
    recordingState.value = RecordingState(isActive = true)
    recordingJob = viewModelScope.launch { voiceRecordingCoroutine() }
}


suspend fun ChatViewModel.sendVoiceMessage(path: String, size: Long, durationMs: Long) =
    StopVoiceRecordingAndSendAction(this, path, durationMs, size)()
