package app.chat.ui

import android.app.DatePickerDialog
import android.content.Context
import app.solronix.ui2.DatePickedListener
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

/** The day-and-time picker that ActionLambda kind 2 opens: a day, then a time (DatePickedListener), starting at [current]. */
object CheckEmailValidation {
    /** [current] is an ISO instant (none or unreadable: now); [onPicked] gets the chosen moment as an ISO instant. */
    fun pick(context: Context, current: String?, onPicked: (String?) -> Unit) {
        val start = runCatching { Instant.parse(current).atZone(ZoneId.systemDefault()) }.getOrElse { ZonedDateTime.now() }
        DatePickerDialog(context, DatePickedListener(context, start, onPicked), start.year, start.monthValue - 1, start.dayOfMonth).show()
    }
}
