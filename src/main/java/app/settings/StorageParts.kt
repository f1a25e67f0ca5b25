package app.settings

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.preferences.MediaPolicy
import kotlinx.coroutines.launch

// The storage page's (MediaDownloadSettingsContent) pieces: its switches, policy choice and cache clearing.

@Composable
internal fun LiteModeToggleContent(viewModel: SettingsViewModel, state: State<SettingsUiState>) =
    Switch(state.value.liteMode, BooleanSettingHandler(viewModel))

/** Lite Mode turns auto-download off, so the switch waits while it is on. */
@Composable
internal fun AutoDownloadToggleContent(viewModel: SettingsViewModel, state: State<SettingsUiState>) =
    Switch(state.value.autoDownloadEnabled, ViewModelToggleAdapter(viewModel), enabled = !state.value.liteMode)

/** An auto-download choice is stored by ScreenAction's last kind (SetMediaPolicyCoroutine). */
internal fun SettingsViewModel.setChoice(policy: MediaPolicy) {
    app.ui.route.ScreenAction(9, this, policy)()
}

internal fun SettingsViewModel.clearDataAndCache() = clearMediaCache()

/** The cache folders' names, as the cache jobs read them off the view model. */
internal val SettingsViewModel.cacheDirs get() = SettingsViewModel.cacheDirs

/** The media cache size under the name RefreshCacheSizeCoroutine sets. */
internal fun SettingsUiState.copy(cacheSize: String) = copy(mediaCacheSize = cacheSize)
