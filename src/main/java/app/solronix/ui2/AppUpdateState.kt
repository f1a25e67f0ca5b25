package app.solronix.ui2

import app.settings.SettingsScaffoldIcons

/** The scaffold's top-bar icon under the name SettingsScaffoldContent reads. */
internal object AppUpdateState {
    val actionIcon = SettingsScaffoldIcons.actionIcon
}
