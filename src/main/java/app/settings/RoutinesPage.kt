package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Daily routines (settings/routines), written where SettingsGroupsContent can't build (it emits its column node by hand):
 * its caption and GOALS & HABITS group (SettingsRoutinesSection). DAILY RHYTHM (SettingsGroupContent5.kt) and
 * FOCUS & PROGRESS (ui2's SettingsContentLambda) stay out.
 */
@Composable
internal fun RoutinesPage(viewModel: SettingsCenterViewModel, state: MutableState<SettingsCenterState>, padding: PaddingValues) {
    val goals = remember(viewModel, state) { SettingsRoutinesSection(viewModel, state) }
    Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState())) {
        caption("These preferences shape Dayline. Habit data stays private and is never shared automatically.")
        SettingsComponents.settingsGroup("GOALS & HABITS") { goals(this, currentComposer, 0) }
    }
}

// The rows with a hand-passed composer, as SettingsRoutinesSection calls them.
internal fun SettingsComponents.choiceRow(title: String, options: List<String>, selected: String, onSelect: (String) -> Unit, icon: ImageVector?, enabled: Boolean, composer: Composer, changed: Int, defaults: Int) =
    composebridge.ComposeBridge.choiceRow(title, options, selected, onSelect, icon, enabled, composer, changed, defaults)

internal fun SettingsComponents.switchRow(title: String, checked: Boolean, onChange: (Boolean) -> Any?, subtitle: String?, icon: ImageVector?, enabled: Boolean, composer: Composer, changed: Int, defaults: Int) =
    composebridge.ComposeBridge.switchRow(title, checked, { it: Boolean -> onChange(it); Unit }, subtitle, icon, enabled, composer, changed, defaults)
