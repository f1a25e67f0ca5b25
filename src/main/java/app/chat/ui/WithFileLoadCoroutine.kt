package app.chat.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.solronix.attachment.resolveAttachmentFile
import app.solronix.core.model.Message
import app.solronix.storage.MessageRepository
import java.io.File
import java.util.concurrent.CancellationException

/**
 * Resolves a message's attachment to a local file and hands it to [onFile].
 *
 * Cancellation is rethrown; any other failure puts a generic user-facing error into
 * [errorState]. [loadingState] is cleared in every case.
 */
class WithFileLoadCoroutine(
    private val onFile: (File) -> Unit,
    private val appContext: Context,
    private val loader: MessageRepository,
    private val message: Message,
    private val errorState: MutableState<String>,
    private val loadingState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        try  {
            val file = resolveAttachmentFile(appContext, loader, message, null)
            // An exception thrown by onFile also ends up as the generic error.
            onFile(file)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorState.value = "Couldn't open this media. Check your connection and try again."
        } finally {
            // Also runs on cancellation, so loadingState is always reset.
            loadingState.value = false
        }
    }
}
