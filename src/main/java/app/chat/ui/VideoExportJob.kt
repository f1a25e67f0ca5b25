/*
 * Runs one video export as a coroutine body and reports the outcome through Compose state. On
 * success, the file is added to exportedFiles and published in outputFile. On a timeout or any
 * other exception, errorText gets a message instead. The exporting flag is cleared in every case,
 * and any cancellation other than a timeout is rethrown so the launching scope still sees it.
 */
package app.chat.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.chat.ui.exportEditedVideo as buildVideoExport

class VideoExportJob(
    private val context: Context,
    private val uri: Uri,
    private val exportSettings: VideoEdits,
    private val exportedFiles: MutableList<File>,
    private val outputFile: MutableState<File?>,
    private val errorText: MutableState<String?>,
    private val exporting: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    constructor(
        context: Context, uri: Uri, exportSettings: VideoEdits, exportedFiles: MutableList<File>, outputFile: MutableState<File?>,
        errorText: MutableState<String?>, exporting: MutableState<Boolean>, completion: Continuation<*>?,
    ) : this(context, uri, exportSettings, exportedFiles, outputFile, errorText, exporting)

    override suspend fun invoke(scope: CoroutineScope) = export()

    suspend fun export() {
        try {
            val exported = buildVideoExport(context, uri, exportSettings)
            exportedFiles += exported
            outputFile.value = exported
        } catch (error: TimeoutCancellationException) {
            // This handler must come before the CancellationException one, because a timeout is
            // itself a cancellation and would otherwise be rethrown.
            errorText.value = "Export took too long. Try a shorter clip or restore the original."
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            errorText.value = "Could not export these edits. Try again, or restore the original video."
        } finally {
            exporting.value = false
        }
    }
}
