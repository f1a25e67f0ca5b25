package app.solronix.ui2.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.settings.SettingsCenterState
import app.settings.SettingsCenterViewModel
import app.settings.mutableCopy
import app.solronix.ui2.SettingsScaffoldContent

/** The safety-session rows: SettingsScaffoldContent's settings kind. */
@Composable
internal fun settingsScaffoldContent(host: SettingsCenterViewModel, state: State<SettingsCenterState>) =
    SettingsScaffoldContent(1, host, state.mutableCopy())(state)
