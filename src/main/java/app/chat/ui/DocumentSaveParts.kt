package app.chat.ui

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import app.solronix.attachment.resolveAttachmentFile
import app.solronix.core.model.Message
import attachments.sanitizeFileName
import dagger.hilt.EntryPoints
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Open a file and save it to the device: the parts no first-commit file defines. The picked location's handling is
// DispatchingLambda kind 0's, whose file stays out (its kinds 1-3 call ktor's R8-merged lambdas).

/** DocumentOpener's progress (it names the type RestApi). */
sealed interface DocumentOpenState {
    data object Idle : DocumentOpenState
    data object Loading : DocumentOpenState
    data class Error(val message: String) : DocumentOpenState
}

/** The name a saved attachment suggests: its caption, else the last part of its link. */
val Message.fileName: String? get() = text ?: mediaUrl?.substringAfterLast('/')

/** The chat's saver over the app's media resolver and session; its save target is the system's create-document picker. */
@Composable
fun rememberDocumentSaver(): DocumentSaver {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val saver = remember(context, scope) {
        val components = EntryPoints.get(context.applicationContext, AppComponents::class.java) as AppComponents
        DocumentSaver(context, components.media, scope, components.store)
    }
    val target = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("*/*"), DocumentSaveCallback(saver))
    saver.onSaveTarget = target::launch
    return saver
}

/** The location picked for the saver's pending save (null when the picker closed without one), as DispatchingLambda kind 0 takes it. */
class DocumentSaveCallback(private val saver: DocumentSaver) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        val message = saver.pendingMessage ?: return
        val userId = saver.pendingUserId
        saver.pendingMessage = null
        saver.pendingUserId = null
        if (uri == null) return
        if (userId == null || userId != saver.sessions.userId()) return saver.postState(SaveState.SaveError("Account changed. Open the attachment again."))
        saver.scope.launch {
            saver.postState(SaveState.SaveInProgress)
            try {
                val file = resolveAttachmentFile(saver.context, saver.resolver, message, userId)
                withContext(Dispatchers.IO) {
                    val output = saver.context.contentResolver.openOutputStream(uri) ?: throw IllegalStateException("Couldn't open the chosen location")
                    output.use { out -> file.inputStream().use { it.copyTo(out) } }
                }
                saver.postState(SaveState.SaveSaved(sanitizeFileName(message.fileName)))
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (throwable: Throwable) {
                saver.postState(SaveState.SaveError(throwable.message ?: "Couldn't save the document"))
            }
        }
    }
}

/** The save's progress as a dialog (DocumentComposables' pieces): saving, saved, or why it failed; OK dismisses. */
@Composable
fun showSaveStatus(state: SaveState, onDismiss: () -> Unit) {
    when (state) {
        SaveState.Idle -> Unit
        SaveState.Saving -> Dialog({}) { DocumentComposables.savingDialogContent() }
        is SaveState.Saved -> AlertDialog(onDismiss, { TextButton(onDismiss, content = DocumentComposables.okButtonContent) },
            icon = DocumentComposables.savedIconContent, title = DocumentComposables.savedLabelContent, text = { Text(state.name) })
        is SaveState.Error -> AlertDialog(onDismiss, { TextButton(onDismiss, content = DocumentComposables.confirmLabelContent) },
            icon = DocumentComposables.saveErrorIconContent, title = DocumentComposables.saveErrorContent, text = { Text(state.message) })
    }
}

/** The opener's progress as a dialog: preparing the file, or why it can't open; OK dismisses. */
@Composable
fun showDownloadStatus(state: DocumentOpenState, onDismiss: () -> Unit) {
    when (state) {
        DocumentOpenState.Idle -> Unit
        DocumentOpenState.Loading -> Dialog({}) { DocumentComposables.preparingDialogContent() }
        is DocumentOpenState.Error -> AlertDialog(onDismiss, { TextButton(onDismiss, content = DocumentComposables.okLabelContent) },
            icon = DocumentComposables.openErrorIconContent, title = DocumentComposables.openErrorContent, text = { Text(state.message) })
    }
}
