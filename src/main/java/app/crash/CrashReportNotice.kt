package app.crash

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/** Offers the previous launch's crash report (CrashReportStore) once, with CrashDialogs' notice and buttons. */
@Composable
fun CrashReportNotice() {
    val context = LocalContext.current
    val report = remember { mutableStateOf(CrashReportStore.load(context)) }
    val text = report.value ?: return
    AlertDialog(
        onDismissRequest = {},
        title = CrashDialogs.previousCrashNotice,
        text = { Text(text, maxLines = 8) },
        confirmButton = { TextButton(CrashReportAction(0, context, report, text)) { CrashDialogs.copyAndDismissButton(this) } },
        dismissButton = {
            TextButton(ScreenAction(0, context, report)) { CrashDialogs.dismissButton(this) }
        },
    )
}
