/*
 * Shows a full-width padded text button whose click runs LoadMoreCoroutine through the handler's
 * runExclusive. The button is disabled while the shared flag is true.
 */
package app.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class ToggleRowItem(
    private val handler: NotificationInboxViewModel,
    private val enabled: MutableState<Boolean>,
) {
    @Composable
    fun LazyItemScope.invoke() {
        // This local shadows the constructor field and holds the inverse of the shared flag.
        val enabled    = !enabled.value
        val itemKey     = Modifier.fillMaxWidth(1f)
        val horizontalPadding    = itemKey.padding(12.dp)
        // Remembered per handler, so the click lambda stays the same across recompositions.
        val onHandler          = remember(handler) { { handler.runExclusive { LoadMoreCoroutine(handler).invoke() } } }
        androidx.compose.material3.TextButton(onClick = onHandler, modifier = horizontalPadding, enabled = enabled, content = NotificationDialogButtons.buttonContent)
    }
}
