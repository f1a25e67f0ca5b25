package app.solronix.ui2

import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.chat.ui.SafetyContactContent
import app.solronix.core.model.SafetyContact

/**
 * A safety contact's row (ContactItemLambda kind 0, through ContactRowModel): name, phone and its Check in now
 * ([onCheckInNow], while [enabled]). It restarts through SafetyContactContent (its kind 1).
 */
@Suppress("UNCHECKED_CAST")
fun SafetyContactItem(contact: SafetyContact, enabled: Boolean, onCheckInNow: () -> Unit, composer: Composer, changed: Int) {
    val restart = composer.startRestartGroup(1797205236)
    (@Composable {
        ListItem(
            headlineContent = { Text(contact.name) },
            supportingContent = { Text(contact.phone) },
            trailingContent = { TextButton(onCheckInNow, enabled = enabled) { Text("Check in now") } },
        )
    } as (Composer, Int) -> Unit)(restart, 0)
    restart.endRestartGroup()?.updateScope(SafetyContactContent(contact, enabled, onCheckInNow, changed, 1) as (Composer, Int) -> Unit)
}
