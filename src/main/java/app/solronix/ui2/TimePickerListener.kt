/*
 * Combines a previously chosen date with the picked hour and minute. The result is resolved in the
 * device's time zone to an instant, and its ISO-8601 string is passed to onTimeSelected.
 */
package app.solronix.ui2

import android.app.TimePickerDialog
import android.widget.TimePicker
import java.time.LocalDateTime
import java.time.ZoneId

class TimePickerListener(
    val onTimeSelected: Function1<String, Unit>,
    val year: Int,
    val monthZeroBased: Int,
    val day: Int,
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(picker: TimePicker, hour: Int, minute: Int) {
        // Adding one to monthZeroBased fits LocalDateTime's months of 1 to 12, so 0 becomes 1 and
        // 11 becomes 12.
        onTimeSelected(LocalDateTime.of(year, monthZeroBased + 1, day, hour, minute).atZone(ZoneId.systemDefault()).toInstant().toString())
    }
}
