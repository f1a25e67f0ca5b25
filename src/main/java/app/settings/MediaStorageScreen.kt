package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.preferences.MediaPolicy
import kotlinx.coroutines.launch

/**
 * The settings/storage body, written where MediaDownloadSettingsContent can't build yet: media
 * auto-download, its network policy and lite mode, stored through the settings steps (lite mode on turns
 * auto-download off).
 */
@Composable
internal fun MediaStorageScreen(viewModel: SettingsViewModel, settingsState: State<SettingsUiState>, padding: PaddingValues) {
    val state = settingsState.value
    val policies = mapOf(MediaPolicy.ALWAYS to "Always", MediaPolicy.WIFI to "Wi-Fi only", MediaPolicy.NEVER to "Never")
    Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState())) {
        SettingsComponents.settingsGroup("MEDIA AUTO-DOWNLOAD") {
            SettingsComponents.switchRow("Auto-download media", state.autoDownloadEnabled, { v -> viewModel.viewModelScope.launch(block = SetAutoDownloadEnabledJob(viewModel, v)) })
            SettingsComponents.choiceRow("Download on", policies.values.toList(), policies.getValue(state.autoDownloadPolicy),
                { label -> viewModel.viewModelScope.launch { viewModel.setMediaPolicy(policies.entries.first { it.value == label }.key) } })
        }
        SettingsComponents.settingsGroup("DATA") {
            SettingsComponents.switchRow("Lite mode", state.liteMode, { v -> viewModel.setLiteMode(v) }, "Fewer previews and animations to save data")
        }
    }
}
