/*
 * Shows a full-width "No connection" strip in the error container colours that animates in and out
 * as visible changes.
 */
package app.solronix.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** Strip shown while the device is offline. */
@Composable
fun OfflineBanner(visible: Boolean, modifier: Modifier = Modifier) {
    // The caller's modifier sits on AnimatedVisibility, so it also applies while the strip enters
    // and exits; once the exit finishes, the strip takes no space.
    AnimatedVisibility(visible, modifier) {
        // Background is applied before padding, so the colour also fills the 6 dp padding.
        Text(
            "No connection",
            Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.errorContainer).padding(6.dp),
            color = MaterialTheme.colorScheme.onErrorContainer,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}
