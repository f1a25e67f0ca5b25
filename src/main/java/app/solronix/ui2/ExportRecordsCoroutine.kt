package app.solronix.ui2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.solronix.core.model.DailyRecord
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun exportRecords(records: ArrayList<DailyRecord>, context: Context, uri: Uri, statusMessage: MutableState<String?>
) {
        try {
            // toList copies the records, so the write on the IO dispatcher works on its own list
            // rather than the caller's ArrayList.
            val list = records.toList()
            // The CSV file is written on the IO dispatcher.
            withContext(Dispatchers.IO) {
                writeRecordsCsv(context, uri, list)
            }
            statusMessage.value = "Export saved"
        } catch (error: CancellationException) {
            // Re-throw so structured concurrency / coroutine cancellation semantics stay correct.
            throw error
        } catch (error: Exception) {
            // Any other failure, including a null output stream, becomes a status message instead
            // of propagating.
            statusMessage.value = "Could not save the export"
        }
    }
