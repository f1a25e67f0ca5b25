package app.settings

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * The settings/notifications page: NotificationSettingsContent with what it is handed: Android's settings of a
 * picked channel, the preview picker's open state (NotificationPreviewOptions shows while it is true) and whether
 * Android lets calls open full screen, which FullScreenIntentObserver re-reads on each resume.
 */
@Composable
internal fun NotificationSettingsPage(viewModel: SettingsViewModel, settingsState: State<SettingsUiState>, padding: PaddingValues) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val picking = remember { mutableStateOf(false) }
    val fullScreenAllowed = remember { mutableStateOf(false) }
    DisposableEffect(lifecycleOwner) { LifecycleObserverEffect(lifecycleOwner, context, fullScreenAllowed as MutableState<Unit?>)(this) }
    val openChannel = remember(context) {
        { channel: String ->
            context.startActivity(Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                .putExtra(Settings.EXTRA_CHANNEL_ID, channel).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
    NotificationSettingsContent(context, viewModel, openChannel, settingsState, picking, fullScreenAllowed)(padding, currentComposer, 0)
    if (picking.value) AlertDialog({ picking.value = false }, { SettingsPlaceholderContent(1, picking)() }, text = { NotificationPreviewOptions(viewModel, picking) })
}
