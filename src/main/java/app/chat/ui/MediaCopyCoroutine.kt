/*
 * Copies the bytes behind one content URI to another on the IO dispatcher and reports the outcome
 * as a user-facing message in a Compose state. It can be passed wherever a suspend block taking a
 * CoroutineScope is expected, and invoking it just runs the copy.
 */
package app.chat.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.notifications.util.AppHelpers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaCopyCoroutine(
    private val context: Context,
    private val sourceUri: Uri,
    private val destinationUri: Uri,
    private val statusSink: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    constructor(context: Context, sourceUri: Uri, destinationUri: Uri, statusSink: MutableState<String?>, completion: Continuation<*>?) :
        this(context, sourceUri, destinationUri, statusSink)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            withContext(Dispatchers.IO) {
                // Both streams are closed by use even if the copy throws, and a null stream from
                // the resolver raises an IllegalStateException that ends in the generic failure
                // message.
                context.contentResolver.openInputStream(sourceUri)?.use { input ->
                    context.contentResolver.openOutputStream(destinationUri)?.use { output ->
                        AppHelpers.copyStream(input, output)
                    } ?: error("Destination unavailable")
                } ?: error("Source unavailable")
            }
            statusSink.value = "Photo copy saved"
        } catch (error: CancellationException) {
            // Rethrown so that cancellation is never reported as a failed save.
            throw error
        } catch (error: Exception) {
            statusSink.value = "Couldn't save the photo. Choose another location and try again."
        }
    }
}
