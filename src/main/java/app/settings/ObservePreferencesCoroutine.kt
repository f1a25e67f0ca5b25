package app.settings

import kotlinx.coroutines.flow.update

/** Copies every emitted account privacy value into the settings UI state. */
internal suspend fun observePreferences(viewModel: SettingsViewModel): Unit {
    // update applies the copy atomically, so concurrent changes to other uiState fields are kept.
    viewModel.settingsPreferences.accountPrivacy.collect { privacy ->
        viewModel.stateFlow.update { it.copy(privacy = privacy) }
    }
}
