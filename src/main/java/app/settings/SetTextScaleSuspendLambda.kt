package app.settings

import androidx.datastore.preferences.core.edit
import app.preferences.TextScale
import app.preferences.SetTextScaleBlock
import app.preferences.getSettingsDataStore2

private class SetTextScaleSuspendLambda(
    private val viewModel: SettingsViewModel,
    private val scale: TextScale,
) {
    /**
     * Writes the chosen scale through the settings DataStore. edit suspends until the change is
     * applied.
     */
    suspend fun run() {
        val preferences = viewModel.settingsPreferences
        getSettingsDataStore2(preferences.context).edit(SetTextScaleBlock(preferences, scale))
    }
}
