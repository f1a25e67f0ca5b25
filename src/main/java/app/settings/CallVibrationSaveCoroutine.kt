package app.settings

import app.preferences.SetCallVibrationEnabled
import androidx.datastore.preferences.core.edit

class CallVibrationSaveCoroutine(
    private val viewModel: SettingsViewModel,
    private val enabled: Boolean
) {
    /**
     * edit suspends until DataStore has committed the change.
     */
    suspend fun run() {
        viewModel.settingsPreferences.setCallVibrationEnabled(enabled)
    }
}
