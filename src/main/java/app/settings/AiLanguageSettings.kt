/*
 * Shows two language choice rows for the AI settings. Each row reads its current pick from the
 * shared settings state and sends changes to a handler object built around the settings view
 * model.
 */
package app.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

internal class AiLanguageSettings(
    private val settings: SettingsCenterViewModel,
    private val state: State<SettingsCenterState>,
) {
    @Composable
    fun ColumnScope.invoke() {
        val detectionOptions = listOf("English", "Bengali", "Auto-detect")
        // If the choices map has no entry for this key, the row falls back to "Auto-detect", so it
        // still has a selection to show.
        val detectionChoice     = state.value.choices["ai.detectionLanguage"] ?: "Auto-detect"
        // Remembered with settings as the key, so the same callback instance lasts across
        // recompositions until the view model changes.
        val onChoiceChangedA      = remember(settings) { DisplayPreferenceLambda(settings, 2) }
        choiceRow("Detection languages", detectionOptions, detectionChoice, onChoiceChanged = onChoiceChangedA)
        val responseOptions = listOf("English", "Bengali")
        val responseChoice     = state.value.choices["ai.responseLanguage"] ?: "English"
        val onChoiceChangedB      = remember(settings) { PreferenceUpdateLambda(settings, 1) }
        choiceRow("Assistant response language", responseOptions, responseChoice, onChoiceChanged = onChoiceChangedB)
    }
}
