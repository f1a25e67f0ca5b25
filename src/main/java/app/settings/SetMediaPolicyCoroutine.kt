package app.settings

import androidx.datastore.preferences.core.edit
import app.solronix.feature.settings.presentation.SettingsViewModel
import app.preferences.MediaPolicy

internal suspend fun SettingsViewModel.setMediaPolicy(policy: MediaPolicy) {
    // Stores the enum name, so renaming a constant orphans saved values.
    settingsPreferences.let { preferences ->
        preferences.setMediaPolicy(policy)
    }
}
