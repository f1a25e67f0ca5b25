/*
 * Renders one of three dialog pieces chosen by kind. Kinds 0 and 1 are text buttons whose click
 * handlers wrap payload with different integer arguments. Any other kind shows an explanatory text
 * for planned features.
 */
package app.settings

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.chat.presentation.ToggleResetLambda

// kind selects which of the shared content blocks this instance renders
internal class SettingsPlaceholderContent(
    private val kind: Int,
    private val payload: Any?,
) {
    @Composable
    operator fun invoke() {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            // remember has no keys, so the handler is built once from the first payload and is
            // kept across recompositions.
            0 -> TextButton(onClick = remember { ToggleResetLambda(payload as MutableState<Any?>, 5) as () -> Unit }, content = NotificationInboxComposables.dialogButtonLabel)
            1 -> TextButton(onClick = remember { ToggleResetLambda(payload as MutableState<Any?>, 6) as () -> Unit }, content = closeButton)
            else -> {
                // Example: payload "Backups" gives "Backups", a blank line, then the fixed notice.
                // A null or blank payload gives only the notice.
                val content = buildString {
                    val feature = payload as String?
                    if (!feature.isNullOrBlank()) { append(feature); append("\n\n") }
                    append("This is a planned feature. It is not active yet, and nothing on this screen changes any real setting. It will appear here once it has been implemented.")
                }
                Text(content)
            }
        }
    }
}
