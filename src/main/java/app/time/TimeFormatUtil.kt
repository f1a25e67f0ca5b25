package app.time

import java.text.DateFormat
import java.text.SimpleDateFormat

object TimeFormatUtil {
    /** Hours and minutes in the device's short time style. */
    val timeFormat: ThreadLocal<DateFormat> = ThreadLocal.withInitial { SimpleDateFormat.getTimeInstance(DateFormat.SHORT) }

    fun formatDuration(durationMs: Long) = app.time.formatDuration(durationMs)

    /** A direct chat's subtitle for a user who is away: "Last seen" and how long ago ([lastSeen] in epoch ms). */
    fun formatLastSeen(lastSeen: Long): String =
        "Last seen " + android.text.format.DateUtils.getRelativeTimeSpanString(lastSeen, System.currentTimeMillis(), android.text.format.DateUtils.MINUTE_IN_MILLIS)

    /** The chat list's day label for a time in epoch milliseconds: Today, Yesterday, else the date. */
    fun formatDayLabel(time: Long): String {
        val day = java.time.Instant.ofEpochMilli(time).atZone(java.time.ZoneId.systemDefault()).toLocalDate()
        val today = java.time.LocalDate.now()
        return when (day) {
            today -> "Today"
            today.minusDays(1) -> "Yesterday"
            else -> SimpleDateFormat.getDateInstance(DateFormat.MEDIUM).format(java.util.Date(time))
        }
    }
}
