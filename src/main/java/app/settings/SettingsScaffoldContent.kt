/*
 * Draws two top bar icon buttons bound to the notification inbox view model. Retry is enabled
 * whenever savingFlag is false, and clear also needs the number in unsavedCount to be above zero.
 */
package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class SettingsScaffoldContent(
    private val holder: NotificationInboxViewModel,
    private val savingFlag: State<Any?>,
    private val unsavedCount: State<Any?>,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        IconButton(onClick = { holder.onRetry() }, enabled = !(savingFlag.value as Boolean), content = NotificationInboxComposables.retryIcon)
        val holderForClear = holder
        val clearInbox: () -> Unit = {
            holderForClear.onOpenObjectSettingsSecond()
        }
        // Example: with savingFlag false and a count of 0, clear stays disabled while retry is
        // enabled.
        IconButton(onClick = clearInbox, enabled = !(savingFlag.value as Boolean) && (unsavedCount.value as Number).toInt() > 0, content = NotificationInboxComposables.clearIcon)
    }
}
