package app.switches

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.settings.SettingsUiState
import app.settings.SettingsViewModel
import app.settings.SwitchRowContent

/** The notifications master switch (the page passes kind 1): the stored setting, saved through setNotificationsEnabled (SwitchRowContent). */
internal class ChannelToggle(private val kind: Int, private val viewModel: SettingsViewModel, private val settingsState: State<SettingsUiState>) :
    (Composer, Int) -> Unit {
    // SwitchRowContent: the stored flag, off while saving, loading or failed, saved through ReceiverFlagBindingA.
    override fun invoke(composer: Composer, changed: Int) {
        SwitchRowContent(settingsState as MutableState<*>, viewModel).invoke(composer, changed)
    }
}
