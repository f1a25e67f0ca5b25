/*
 * Builds the Devices & Sync screen as a scrollable column with a caption and two groups. The
 * DEVICES group delegates to DeviceSessionsContent and the SYNCHRONIZATION group to
 * SyncSettingsContent, and both receive the same settings state and view model.
 */
package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.solronix.ui2.SyncSettingsContent
import app.ui.window.Dimens

internal class DevicesAndSyncContent(
    private val settings: State<SettingsCenterState>,
    private val onOpenDevices: () -> Unit,
    private val viewModel: SettingsCenterViewModel,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(bottom = Dimens.screenBottomPadding)) {
            caption("Manage the devices signed in to your account and how your preferences stay in sync.")
            settingsGroup("DEVICES") {
                // The trailing () calls the operator invoke right away, inside the group's scope.
                // A new holder is created on each recomposition, but it keeps no state of its own.
                DeviceSessionsContent(settings, onOpenDevices, viewModel)()
            }
            settingsGroup("SYNCHRONIZATION") {
                SyncSettingsContent(1, viewModel, settings)()
            }
        }
    }
}
