/*
 * Supplies composable content lambdas for message actions: an error-tinted refresh icon for
 * retrying audio, an 18 dp copy icon, and text labels for map, directions and stop buttons. Each
 * function returns a lambda, so nothing is drawn until the caller invokes it in a slot.
 */
package app.chat.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun retryAudioIcon(): @Composable () -> Unit = {
    Icon(Icons.Filled.Refresh, "Retry audio", tint = MaterialTheme.colorScheme.error)
}

@Composable
fun copyCoordinatesIcon(): @Composable () -> Unit = {
    Icon(Icons.Filled.ContentCopy, "Copy coordinates", Modifier.size(18.dp))
}

/**
 * The RowScope receiver lets the label be passed directly as a Material3 button's content; the
 * secondary and tertiary variants produce the same text.
 */
@Composable
fun openMapTextButton(): @Composable RowScope.() -> Unit = { Text("Open map") }

@Composable
fun directionsTextButton(): @Composable RowScope.() -> Unit = { Text("Directions") }

@Composable
fun openMapSecondaryButton(): @Composable RowScope.() -> Unit = { Text("Open map") }

@Composable
fun directionsSecondaryButton(): @Composable RowScope.() -> Unit = { Text("Directions") }

@Composable
fun openMapTertiaryButton(): @Composable RowScope.() -> Unit = { Text("Open map") }

@Composable
fun stopTextButton(): @Composable RowScope.() -> Unit = { Text("Stop") }
