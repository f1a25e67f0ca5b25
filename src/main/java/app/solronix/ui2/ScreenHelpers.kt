package app.solronix.ui2

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.solronix.core.model.SafetyCheckIn
import java.time.Instant

/** Pieces the Today and safety screens share. */
object ScreenHelpers {
    /** Asks whether the user reached safely for a due check-in: confirm marks it (while [enabled]), dismiss leaves it pending. */
    @JvmStatic
    @Composable
    fun SafetyCheckInDialog(checkIn: SafetyCheckIn, enabled: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onConfirm, enabled = enabled, content = SafetyScreens.reachedSafelyButtonLabel) },
            dismissButton = { TextButton(onDismiss) { Text("Later") } },
            title = { Text(checkIn.note.ifBlank { "Safe check-in" }) },
            text = { Text("Due " + runCatching { DATE_FORMATTER.format(Instant.parse(checkIn.dueAt)) }.getOrDefault(checkIn.dueAt)) },
        )
    }
}

