package app.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

private class ToggleRowItem(
    private val handler: NotificationInboxViewModel,
    private val enabled: MutableState<Boolean>,
) {
    @Composable
    fun LazyItemScope.invoke() {
        // This local shadows the property. The button is enabled only while the shared flag is
        // false.
        val enabled    = !enabled.value
        val itemKey     = androidx.compose.foundation.layout.g_2.d(Modifier, 1f)
        val horizontalPadding    = androidx.compose.foundation.layout.f_2.f(itemKey, 12)
        // Remembered per handler, so recompositions reuse one click action.
        val onHandler          = remember(handler) { TaskRunner(handler, 5) }
        A0.f0_2.d(onClick = onHandler, modifier = horizontalPadding, enabled = enabled, content = NotificationDialogButtons.buttonContent)
    }
}
