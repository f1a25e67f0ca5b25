/*
 * Lays out the search settings screen as one scrolling column: a note, then three titled groups
 * whose rows come from shared group composables given the view model and state.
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
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.window.Dimens
import app.settings.SettingsComponents.settingsGroup

@Composable
internal fun SearchSettingsContent(settings: SettingsCenterViewModel, queryState: State<SettingsCenterState>, padding: PaddingValues) {
    // The outer padding comes before verticalScroll, so the scaffold insets stay fixed. The bottom
    // padding comes after it, so it adds space below the last group inside the scrolled content.
    Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(bottom = Dimens.screenBottomPadding)) {
        settingsNote("Search results always respect deleted messages, blocked users and Circle permissions.")
        settingsGroup("SEARCH SCOPE") { SearchScopeGroupContent(settings, queryState) }
        settingsGroup("FILTERS & SUGGESTIONS") { SettingsGroupContent7(settings, queryState, 1) } 
        settingsGroup("HISTORY") { PrivacySettingsGroup(settings, queryState, 1) }
    }
}
