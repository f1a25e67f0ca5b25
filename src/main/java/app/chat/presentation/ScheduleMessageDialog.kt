/*
 * Shows a time picker in a dialog and turns the chosen hour and minute into the epoch millis of
 * their next occurrence, which it hands to onSchedule.
 */
package app.chat.presentation

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import app.chat.ui.ButtonComposables
import java.util.Calendar

/** Picks the time the input goes out at: its next occurrence, today or tomorrow. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScheduleMessageDialog(onSchedule: (Long) -> Unit, onDismiss: () -> Unit) {
    val time = rememberTimePickerState()
    // Confirm only calls onSchedule and never onDismiss, so the caller must close the dialog
    // itself.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = ButtonComposables.scheduleMessageTitle,
        text = { TimePicker(time) },
        confirmButton = {
            TextButton(onClick = {
                val at = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, time.hour); set(Calendar.MINUTE, time.minute); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
                    // A time that is not in the future moves to the same time tomorrow. For
                    // example, at 14:30:20, picking 09:00 or 14:30 gives tomorrow, while picking
                    // 15:00 gives today.
                    if (timeInMillis <= System.currentTimeMillis()) add(Calendar.DAY_OF_MONTH, 1)
                }
                onSchedule(at.timeInMillis)
            }, content = ButtonComposables.scheduleButtonLabel)
        },
        dismissButton = { TextButton(onClick = onDismiss, content = ButtonComposables.cancelScheduleButtonLabel) },
    )
}
