package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.solronix.ui2.settingsGroupContent

// The AI assistant page's (SettingsScreenContent3) pieces under the names it calls.

/** The ASSISTANT group: the ai.* switches of ui2's settingsGroupContent (kind 1). */
@Composable
internal operator fun SettingsGroupContent.invoke(settings: SettingsCenterViewModel, state: State<SettingsCenterState>) =
    settingsGroupContent(1, settings, state)(this)

/** The choice row as AiLanguageSettings calls it. */
@Composable
internal fun choiceRow(title: String, options: List<String>, selected: String, onChoiceChanged: (String) -> Unit) =
    SettingsComponents.choiceRow(title, options, selected, onChoiceChanged)

/** The choice row as AiSafetySettingsGroup calls it; the row has no subtitle. */
@Composable
internal fun choiceRow(label: String, description: String?, options: List<String>, selected: String, onSelect: (String) -> Unit) =
    SettingsComponents.choiceRow(label, options, selected, onSelect)

/** The assistant keeps no drafts on the device yet, so there is nothing to remove. */
fun SettingsCenterViewModel.deleteAiDrafts() {}
