package app.time

import java.text.DateFormat
import java.text.SimpleDateFormat

object TimeFormatUtil {
    /** Hours and minutes in the device's short time style. */
    val timeFormat: ThreadLocal<DateFormat> = ThreadLocal.withInitial { SimpleDateFormat.getTimeInstance(DateFormat.SHORT) }

    fun formatDuration(durationMs: Long) = app.time.formatDuration(durationMs)
}
