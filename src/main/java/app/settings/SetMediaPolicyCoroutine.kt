package app.settings

import androidx.datastore.preferences.core.edit
import app.solronix.feature.settings.presentation.SettingsViewModel

internal suspend fun SettingsViewModel.setMediaPolicy(policy: MediaPolicy) {
    // Stores the enum name, so renaming a constant orphans saved values.
    settingsPreferences.let { preferences ->
        preferences.context.settingsDataStore.edit { it[preferences.keys.dataSaver] = policy.name }
    }
}
