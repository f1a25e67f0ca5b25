/*
 * Lays out the backup settings screen as one vertically scrolling column: a warning banner and
 * then three groups. The status and recovery groups come from fixed group definitions, while the
 * middle group is built from the view model and the current settings state.
 */
package app.settings

import app.settings.SettingsComponents.settingsGroup
import app.settings.SettingsComponents.highlightBanner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.window.Dimens

@Composable
internal fun BackupScreenContent(
    viewModel: SettingsCenterViewModel,
    settingsState: State<SettingsCenterState>,
    padding: PaddingValues,
) {
    // The bottom padding comes after verticalScroll, so it pads the scrolled content itself and
    // lets the last group scroll clear of the screen edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(bottom = Dimens.Space78),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        highlightBanner("Backups are not end-to-end encrypted unless explicitly stated. We never claim protection that is not implemented.")
        settingsGroup("BACKUP STATUS", BackupSettingsGroups.backupGroup)
        settingsGroup("SCHEDULE & ACTIONS") {
            SettingsGroupContent3(kind = 1, viewModel = viewModel, settingsState = settingsState)
        }
        settingsGroup("RECOVERY", BackupSettingsGroups.restoreGroup)
    }
}
