package app.chat.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.automirrored.filled.Forward
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.solronix.core.model.Message
import app.solronix.core.model.MessageType
import app.ui.components.RemoteImage
import android.widget.MediaController
import android.widget.VideoView
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.viewinterop.AndroidView
import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.solronix.storage.MessageRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URL
import java.io.File
import app.chat.presentation.LocalChatViewModel
import app.chat.presentation.openMessageExternally
import app.chat.presentation.shareMessage
import coil.compose.SubcomposeAsyncImage
import coil.imageLoader

// The full-screen media viewer of a chat message and its pieces.

fun setFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Saves [message]'s media (its file on this device, else its download) to the device's Downloads: [saving] is set
 * while it runs, a failure's text goes to [error], and [onSaved] gets the saved item (MessageSendAction).
 */
fun saveMedia(scope: CoroutineScope, saving: MutableState<Boolean>, context: Context, repository: MessageRepository, message: Message,
              error: MutableState<String?>, onSaved: (Uri) -> Unit) {
    saving.value = true
    scope.launch(Dispatchers.Main) {
        runCatching { withContext(Dispatchers.IO) { writeToDownloads(context, repository, message) } }
            .onSuccess { error.value = null; onSaved(it) }.onFailure { error.value = "Couldn't save the media." }
        saving.value = false
    }
}

/** [saveMedia], unless a save of this viewer ([saving]) is still running (ExportStatusAction's dialog). */
fun saveMediaOnce(scope: CoroutineScope, saving: MutableState<Boolean>, context: Context, repository: MessageRepository, message: Message,
                  error: MutableState<String?>, onSaved: (Uri) -> Unit) {
    if (!saving.value) saveMedia(scope, saving, context, repository, message, error, onSaved)
}

/** Keeps the saved item's address in [state] once a save reports back (ExportStatusAction). */
open class StateCallback(private val state: MutableState<Uri?>, private val kind: Int) : (Uri) -> Unit {
    override fun invoke(saved: Uri) {
        state.value = saved
    }
}

/** The same, under the name ScopedMessageAction calls. */
class GestureStateHolder(state: MutableState<Uri?>, kind: Int) : StateCallback(state, kind)

private suspend fun writeToDownloads(context: Context, repository: MessageRepository, message: Message): Uri {
    val local = message.localMediaPath?.removePrefix("file://")?.let(::File)?.takeIf { it.isFile }
    val name = (local?.name ?: message.mediaUrl?.substringBefore('?')?.substringAfterLast('/')).orEmpty().ifBlank { message.id }
    val input = local?.inputStream() ?: URL(checkNotNull(repository.mediaPath(message.mediaUrl))).openStream()
    if (Build.VERSION.SDK_INT < 29) {
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name)
        try {
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
        } catch (e: Throwable) {
            file.delete()
            throw e
        }
        return Uri.fromFile(file)
    }
    val values = ContentValues().apply {
        put(MediaStore.Downloads.DISPLAY_NAME, name)
        message.mimeType?.let { put(MediaStore.Downloads.MIME_TYPE, it) }
        put(MediaStore.Downloads.IS_PENDING, 1)
    }
    val resolver = context.contentResolver
    val target = checkNotNull(resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values))
    try {
        input.use { source -> checkNotNull(resolver.openOutputStream(target)).use { source.copyTo(it) } }
    } catch (e: Throwable) {
        resolver.delete(target, null, null)
        throw e
    }
    resolver.update(target, ContentValues().apply { put(MediaStore.Downloads.IS_PENDING, 0) }, null, null)
    return target
}

/** What the viewer's "Save to device" does once [message]'s media is saved (MessageSendAction): tells so. */
class SaveHelper(private val context: Context, private val message: Message) : (Uri) -> Unit {
    override fun invoke(saved: Uri) {
        val kind = if (message.type == MessageType.VIDEO) "Video" else "Photo"
        Toast.makeText(context, "$kind saved to Downloads", Toast.LENGTH_SHORT).show()
    }
}

/** The message's photo (or video thumbnail), fitted to the space. */
@Composable
fun ImagePane(message: Message) {
    val url = rememberSignedMediaUrl(message.localMediaPath ?: message.mediaUrl ?: message.thumbnailUrl)
    RemoteImage(url, message.caption, Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
}

/** A spinner in the middle of the space. */
@Composable
fun LoadingIndicator() = Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }

/** LoadingIndicator for callers that pass the composer by hand (in their argument order). */
@Suppress("UNCHECKED_CAST")
fun LoadingIndicator(changed: Int, composer: Composer) {
    val content: @Composable () -> Unit = { LoadingIndicator() }
    (content as (Composer, Int) -> Unit)(composer, changed)
}

@Composable
fun ErrorMessage(text: String) {
    Text(text, Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error)
}

/**
 * The media viewer (MessageBubbleContent3 and ChatScreenContent2 call it, the first through MediaViewerKt): a
 * message's photo, or its video playing, over the whole screen, with forward, delete and the media actions sheet
 * (ChatActionSheet).
 */
@Composable
fun MediaViewer(
    message: Message,
    onDismiss: () -> Unit,
    onForward: (Message) -> Unit,
    onDelete: (Message) -> Unit,
    onSend: (List<Uri>) -> Unit,
    onShowInChat: () -> Unit = {},
    onOpenChat: () -> Unit = {},
) {
    val source = rememberSignedMediaUrl(message.localMediaPath ?: message.mediaUrl)
    val menuState = remember { mutableStateOf(false) }
    var menu by menuState
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val saving = remember { mutableStateOf(false) }
    val saveError = remember { mutableStateOf<String?>(null) }
    var scanning by remember { mutableStateOf(false) }
    val chat = LocalChatViewModel.current
    // The photo's file: the message's own on this device, else the copy the image loader downloaded to show it (a received one).
    var shown by remember(message.id) { mutableStateOf<File?>(null) }
    val localFile = remember(message.localMediaPath) { message.localMediaPath?.removePrefix("file://")?.let(::File)?.takeIf { it.isFile } } ?: shown
    val save = remember(message) {
        val repository = dagger.hilt.EntryPoints.get(context.applicationContext, StorageComponent::class.java).messageRepository()
        MessageSendAction(menuState, context, message, scope, saving, repository, saveError)
    }
    Dialog(onDismiss, DialogProperties(usePlatformDefaultWidth = false)) {
        Column(Modifier.fillMaxSize().background(Color.Black)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onDismiss, content = closeButton())
                Spacer(Modifier.weight(1f))
                IconButton({ onForward(message) }) { Icon(Icons.AutoMirrored.Filled.Forward, "Forward", tint = Color.White) }
                IconButton({ onDelete(message) }) { Icon(Icons.Default.Delete, "Delete", tint = Color.White) }
                IconButton({ menu = true }, content = mediaActionsButton())
            }
            saveError.value?.let { ErrorMessage(it) }
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                if (message.type == MessageType.VIDEO) {
                    source?.let { url ->
                        AndroidView({ VideoView(it).apply { setMediaController(MediaController(it)); setVideoURI(Uri.parse(url)); start() } },
                            Modifier.fillMaxSize().semantics { contentDescription = "Video" })
                    }
                } else {
                    SubcomposeAsyncImage(source, "Photo", Modifier.fillMaxSize(), loading = imageLoadingPlaceholder(), error = imageLoadErrorContent(),
                        onSuccess = { loaded -> shown = loaded.result.diskCacheKey?.let { context.imageLoader.diskCache?.openSnapshot(it)?.use { cached -> cached.data.toFile() } } })
                }
            }
        }
        // The media actions (ShareMenuContent's chips): send to a chat (forward), open with, save, share, edit a copy in
        // the send screen (the photo's file, as below), locate in chat, the chat's images and videos (chat info), extract text.
        if (menu) ChatActionSheet(message.type != MessageType.VIDEO, { menu = false }, { save.invoke() },
            { menu = false; chat?.shareMessage(context, message) }, { menu = false; chat?.openMessageExternally(context, message) },
            { menu = false; scanning = true }, { menu = false; onForward(message) }, null,
            localFile?.let { { menu = false; onSend(listOf(Uri.fromFile(it))) } }, { menu = false; onShowInChat() }, { menu = false; onOpenChat() })
        if (scanning) ScanResultDialogBody(localFile?.let(Uri::fromFile)) { scanning = false }
    }
}
