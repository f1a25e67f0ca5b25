package app.crash

import android.content.Context
import java.io.File

/**
 * Keeps the report of the last crash in one file in the app's files directory, so the next launch
 * can offer it to the user.
 */
object CrashReportStore {
    private const val FILE_NAME = "last_crash.txt"

    fun format(context: Context, thread: Thread, throwable: Throwable): String =
        buildString {
            append("App: ").append(context.packageName).append('\n')
            append("Thread: ").append(thread.name).append('\n')
            append("Time: ").append(System.currentTimeMillis()).append('\n')
            append(throwable.stackTraceToString())
        }

    fun save(context: Context, report: String) {
        File(context.filesDir, FILE_NAME).writeText(report)
    }

    fun load(context: Context): String? = File(context.filesDir, FILE_NAME).takeIf { it.exists() }?.readText()

    fun clear(context: Context) {
        File(context.filesDir, FILE_NAME).delete()
    }
}
