package app.chat.ui

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.mutableStateOf
import androidx.core.content.FileProvider
import app.solronix.attachment.AttachmentUtils
import app.solronix.storage.MessageRepository
import app.chat.ui.DocumentOpenState as RestApi

import app.solronix.core.model.Message

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import java.io.File

// Opens document attachments in an external app through a content Uri and exposes the
// progress as Idle/Loading/Error in [state].
class DocumentOpener(
    private val context: Context,
    private val resolver: MessageRepository,
    scope: CoroutineScope,
) {
    val scope: CoroutineScope = scope
    val state = mutableStateOf<RestApi>(RestApi.Idle)

    // Shows the loading state, resolves the attachment file, opens it and returns to idle;
    // any failure other than cancellation is reported as an error.
    fun open(message: Message) {
        scope.launch {
            state.value = RestApi.Loading
            try {
                val file = AttachmentUtils.resolveAttachmentFile(
                    context = context,
                    resolver = resolver,
                    message = message,
                )
                openFile(file, message)
                // Idle is set only after startActivity returns without throwing.
                state.value = RestApi.Idle
            } catch (cause: CancellationException) {
                // Cancellation is rethrown so the coroutine stops instead of reporting an error.
                // In that case the state stays Loading.
                throw cause
            } catch (cause: Throwable) {
                // A failure without a message falls back to the generic text.
                state.value = RestApi.Error(cause.message ?: "Couldn't open the document")
            }
        }
    }

    // Builds a content Uri for the file via the FileProvider and starts a VIEW intent with the
    // resolved MIME type, throwing when no app can open it.
    private fun openFile(file: File, message: Message) {
        // getUriForFile throws when the file lies outside the provider's configured paths. The
        // catch in open reports that as Error.
        val uri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            file,
        )
        val mimeType = AttachmentUtils.resolveMimeType(message, file.name)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, mimeType)
            // The receiving app needs this grant to read the content Uri.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // NEW_TASK allows starting the activity from a context that is not an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Checking first turns a missing handler into the Error state with a readable message.
        if (intent.resolveActivity(context.packageManager) == null) {
            throw IllegalStateException("No app can open this file")
        }
        context.startActivity(intent)
    }
}
