package app.settings

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Vibration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import app.solronix.ui.SettingsListItem
import app.ui.window.Dimens
import kotlinx.coroutines.launch

/**
 * The settings/notifications body, written in place of NotificationSettingsContent (raw Compose
 * runtime calls; stays out) with its rows: the Android settings link, previews, the master switch,
 * message and call sounds, call vibration.
 */
@Composable
internal fun NotificationSettingsScreen(viewModel: SettingsViewModel, settingsState: State<SettingsUiState>, padding: PaddingValues) {
    val context = LocalContext.current
    val state = settingsState.value
    Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState())) {
        SettingsListItem("Android notification settings", subtitle = "Manage permission, sound and vibration per channel", onClick = {
            context.startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        })
        SettingsListItem("Notification previews", subtitle = state.notificationPreview.label + " • this device")
        SettingsComponents.switchRow("Parlo notifications", state.enabled, { v -> viewModel.viewModelScope.launch { viewModel.setNotificationsEnabled(v) } },
            "Master switch for messages, calls and other alerts", Icons.Filled.Notifications)
        SettingsComponents.switchRow("Message sounds", state.messageSounds, { v -> viewModel.viewModelScope.launch { viewModel.setMessageSoundsEnabled(v) } }, "Play a sound for new messages")
        SettingsComponents.switchRow("Call sounds", state.callSounds, { v -> viewModel.viewModelScope.launch(block = SetCallSoundsEnabledJob(viewModel, v)) },
            "Ringtone for incoming calls and ringback for outgoing", Icons.Filled.Call)
        SettingsComponents.switchRow("Call vibration", state.callVibrationEnabled, { v -> viewModel.viewModelScope.launch { CallVibrationSaveCoroutine(viewModel, v).run() } },
            "Vibrate when a call is ringing", Icons.Filled.Vibration)
        Text(
            "Android controls background notification tones and full-screen call access. Parlo's in-call ringtone and ringback use separate bundled audio.",
            Modifier.padding(Dimens.horizontalPadding, Dimens.verticalPadding),
            style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
