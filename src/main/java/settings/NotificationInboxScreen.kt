@file:JvmName("NotificationInboxScreen")

package settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.settings.NotificationInbox
import app.settings.NotificationInboxViewModel
import app.solronix.core.model.AppNotification
import app.solronix.ui2.ScreenContentLambda

/**
 * Route settings/notifications-inbox: the inbox, a notification opening through [onOpen], its settings button through
 * [onOpenSettings]. It restarts through ScreenContentLambda (kind 1).
 */
@Suppress("UNCHECKED_CAST")
fun render(onBack: () -> Unit, onOpen: (AppNotification) -> Unit, onOpenSettings: () -> Unit, viewModel: NotificationInboxViewModel,
    composer: Composer, changed: Int) {
    val restart = composer.startRestartGroup(411395603)
    (@Composable { NotificationInbox(viewModel, onBack, onOpen, onOpenSettings) } as (Composer, Int) -> Unit)(restart, 0)
    restart.endRestartGroup()?.updateScope(ScreenContentLambda(onBack, onOpen, onOpenSettings, viewModel, changed, 1) as (Composer, Int) -> Unit)
}
