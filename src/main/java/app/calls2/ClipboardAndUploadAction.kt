/*
 * Runs one of three actions, chosen by kind. Kind 0 hides a sheet in a coroutine and, once that
 * job ends, gives the audio device's id to a callback. Kind 1 clears a state and sends an
 * attachment through ChatViewModel. Any other kind copies text to the clipboard and launches
 * VersionCopyAction with a snackbar host. The fields are untyped and cast per branch, so wrong
 * argument types throw ClassCastException.
 */
package app.calls2

import kotlinx.coroutines.launch
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class ClipboardAndUploadAction(
    private val scope: Any?,
    private val context: Any?,
    private val text: Any?,
    private val target: Any?,
    private val kind: Int,
) : Function0<Any?> {
    /**
     * Fixes kind to 2, which selects the clipboard branch.
     */
    constructor(context: Context, text: String, scope: kotlinx.coroutines.CoroutineScope, target: androidx.compose.material3.SnackbarHostState) :
        this(scope, context, text, target, 2)

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val audioController = context as androidx.compose.material3.SheetState
            val job = (scope as kotlinx.coroutines.CoroutineScope).launch(block = { AudioDeviceSheetCoroutine(audioController) })
            val device = target as app.calls.AudioDeviceInfo
            val callback = text
            // The completion handler runs after normal end or cancellation; a failed hide is
            // already swallowed, so the callback still gets the id.
            job.invokeOnCompletion(ChannelCompletionHandler(0, callback, device))
            Unit
        }
        1 -> {
            val pattern = app.chat.presentation.MAP_LINK_PATTERN
            (target as MutableState<Any?>).value = null
            (scope as app.chat.presentation.ChatViewModel)
                .sendAttachment(context as Uri, text as String, null)
            Unit
        }
        else -> {
            val context = context as Context
            val copiedText = text as String
            // A clipboard failure is caught and ignored, and the snackbar coroutine is launched
            // anyway.
            runCatching {
                val service = context.getSystemService("clipboard") as ClipboardManager
                service.setPrimaryClip(ClipData.newPlainText("GaGa Chat version", copiedText))
            }
            val targetState = target as androidx.compose.material3.SnackbarHostState
            (scope as kotlinx.coroutines.CoroutineScope).launch(block = { app.settings.VersionCopyAction(targetState) })
            Unit
        }
    }
}
