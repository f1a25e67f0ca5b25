package app.switches

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.settings.SettingsUiState
import app.settings.SettingsViewModel
import app.settings.ReceiverFlagBindingA
import kotlinx.coroutines.launch

/** The notifications master switch (the page passes kind 1): the stored setting, saved through setNotificationsEnabled. */
internal class ChannelToggle(private val kind: Int, private val viewModel: SettingsViewModel, private val settingsState: State<SettingsUiState>) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = (@Composable {
        Switch(settingsState.value.enabled, ReceiverFlagBindingA(viewModel))
    } as (Composer, Int) -> Unit)(composer, changed)
}
