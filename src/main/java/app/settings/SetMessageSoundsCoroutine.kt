/*
 * Saves whether message sounds are on through the view model's settings preferences; the top-level
 * function forwards to the extension, taking the view model as an argument.
 */
package app.settings

import androidx.datastore.preferences.core.edit
import app.solronix.feature.settings.presentation.SettingsViewModel

internal suspend fun SettingsViewModel.setMessageSoundsEnabled(enabled: Boolean) {
    settingsPreferences.let { preferences ->
        preferences.setMessageSoundsEnabled(enabled)
    }
}

/** The message sounds save as ReceiverFlagBindingB calls it. */
internal suspend fun setMessageSoundsCoroutine(viewModel: SettingsViewModel, enabled: Boolean) = viewModel.setMessageSoundsEnabled(enabled)
