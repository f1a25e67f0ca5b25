package app.settings

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewModelScope
import app.preferences.MediaPolicy
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map

// The storage page's (MediaDownloadSettingsContent) pieces: its switches, policy choice and cache clearing.

/** The Lite Mode switch, the first-commit LiteModeToggleContent (its setLiteModeEnabled reference is ToggleReference). */
@Composable
internal fun LiteModeToggleContent(viewModel: SettingsViewModel, state: State<SettingsUiState>) =
    LiteModeToggleContent(state, viewModel)(currentComposer, 0)

/** viewModel::setLiteModeEnabled as LiteModeToggleContent builds it: stored through BooleanSettingHandler. */
class ToggleReference(arity: Int, private val receiver: SettingsViewModel, owner: Class<*>, name: String, signature: String, flags: Int) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) = BooleanSettingHandler(receiver)(enabled)
}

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

/** The view model's events as the text DeleteAccountCollector shows (each event is a message or a request id). */
internal val kotlinx.coroutines.flow.Flow<Any>.messages get() = map { it.toString() }
