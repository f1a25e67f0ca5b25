/*
 * Feeds one IconTitleCard from a StatusKind and optional overrides. Explicit icon, title and
 * message take precedence. Otherwise an error falls back to the error icon, "Something went wrong"
 * and its own message. Empty falls back to the same icon with an empty title and no subtitle.
 * Retry appears only for a retryable error that has a handler.
 */
package status

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.solronix.ui.IconTitleCard

/** What a status panel reports. */
sealed interface StatusKind {
    data object Empty : StatusKind

    data class Error(val message: String, val retryable: Boolean) : StatusKind
}

/** An empty or error panel; a retryable error offers [onRetry]. */
@Composable
fun StatusView(
    kind: StatusKind,
    icon: ImageVector? = null,
    title: String? = null,
    message: String? = null,
    onRetry: (() -> Unit)? = null,
) {
    val error = kind as? StatusKind.Error
    IconTitleCard(
        icon ?: Icons.Filled.ErrorOutline,
        title ?: if (error != null) "Something went wrong" else "",
        subtitle = message ?: error?.message,
        action = if (error?.retryable == true && onRetry != null) ({ TextButton(onRetry) { Text("Retry") } }) else null,
    )
}
