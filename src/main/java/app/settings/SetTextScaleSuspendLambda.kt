package app.settings

import androidx.datastore.preferences.core.edit
import preferences.FontSize as TextScale
import app.preferences.SetTextScaleBlock
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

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
        preferences.setTextScale(scale)
    }
}

/** The text size picked on the accessibility page, stored in the settings DataStore. */
fun SettingsViewModel.setTextScale(scale: TextScale) {
    viewModelScope.launch { SetTextScaleSuspendLambda(this@setTextScale, scale).run() }
}
