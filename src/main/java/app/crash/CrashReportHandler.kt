/*
 * Formats, logs and saves a crash report, then passes the exception to the prior handler, if any.
 */
package app.crash

import android.content.Context
import android.util.Log

class CrashReportHandler(
    private val defaultHandler: Thread.UncaughtExceptionHandler?,
    private val context: Context
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // runCatching keeps a formatting or saving failure from skipping the prior handler.
        runCatching {
            val report = CrashReportStore.format(context, thread, throwable)
            Log.e("GaGaCrash", report)
            CrashReportStore.save(context, report)
        }.onFailure { error -> Log.e("GaGaCrash", "Failed to persist crash report", error) }
        defaultHandler?.uncaughtException(thread, throwable)
    }
}
