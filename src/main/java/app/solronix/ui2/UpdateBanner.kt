/*
 * Shows an app update notice with a title saying whether the update is required or only available,
 * the version name, any non-blank release notes, and a button that runs the update action.
 */
package app.solronix.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.chat.presentation.ActionRunLambda
import app.update.AppUpdate

@Composable
internal fun UpdateBanner(updateInfo: AppUpdate, context: Context) {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
        Text(if (updateInfo.required) "GaGa update required" else "GaGa update available", fontWeight = FontWeight.Bold)
        Text("Version ${updateInfo.versionName} is available.", style = MaterialTheme.typography.bodyMedium)
        // Blank or whitespace-only notes are left out entirely.
        if (updateInfo.releaseNotes.isNotBlank()) {
            Text(updateInfo.releaseNotes, style = MaterialTheme.typography.bodySmall)
        }
        // The handler is remembered per context and updateInfo. It invokes the ActionRunLambda and
        // drops its result, so the button gets a () -> Unit.
        Button(onClick = remember(context, updateInfo) { ActionRunLambda(5, context, updateInfo).let { { it.invoke(); Unit } } }, content = ListScreenLambdas.reviewUpdateButton)
    }
}
