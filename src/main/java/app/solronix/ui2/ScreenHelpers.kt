package app.solronix.ui2

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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

    /** A tappable section: [content] in a box whose tap runs [action] (WrappedComposable kind 0 restarts it), the composer handed in. */
    @JvmStatic
    fun WrappedSection(action: () -> Unit, content: @Composable () -> Unit, composer: E0.k_2, changed: Int) =
        app.solronix.friends.composeIn(composer.composer) { Box(Modifier.clickable(onClick = action)) { content() } }
}

