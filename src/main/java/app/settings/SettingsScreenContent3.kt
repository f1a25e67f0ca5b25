/*
 * Lays out the assistant settings page as a scrolling column. It shows a safety banner, followed
 * by assistant, language, and personalization groups. All of these share the settings view model
 * and the expandedSection state.
 */
package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui.window.Dimens
import app.settings.SettingsComponents.settingsGroup
import app.settings.SettingsComponents.highlightBanner

class SettingsScreenContent3(
    private val settings: SettingsCenterViewModel,
    private val expandedSection: MutableState<SettingsCenterState>
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The scaffold padding comes before verticalScroll, so it stays fixed around the scroll
        // area. The bottom padding comes after, so it scrolls as extra space at the end of the
        // content.
        Column(
            Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .padding(bottom = Dimens.bottomPadding)
        ) {
            highlightBanner("The assistant never sends messages, creates events, changes shared records or starts payments on its own. Your confirmation is always required.")
            settingsGroup("ASSISTANT") {
                SettingsGroupContent(settings, expandedSection)
            }
            // A new AiLanguageSettings is built on every recomposition and drawn through its
            // invoke.
            settingsGroup("LANGUAGE") { with(AiLanguageSettings(settings, expandedSection)) { invoke() } }
            settingsGroup("PERSONALIZATION & PRIVACY") {
                AiSafetySettingsGroup(0, settings, expandedSection)
            }
        }
    }
}
