/*
 * Fills a Column with the Signed-in devices rows: two action rows that open the device list, one
 * description row and a switch for wiping the local cache on sign-out.
 */
package app.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Devices
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
/** Grouped rows for Signed-in devices. */
internal class DeviceSessionsContent(
    private val settings: State<SettingsCenterState>,
    private val onOpenDevices: () -> Unit,
    private val viewModel: SettingsCenterViewModel,
) {
    /**
     * The ColumnScope context parameter means callers can invoke this only inside a column-like
     * scope, such as a settingsGroup body.
     */
    @Composable
    context(_: ColumnScope)
    operator fun invoke() {
        actionRow(
            title = "Signed-in devices",
            subtitle = "Names, platform and last active time",
            icon = Icons.Filled.Devices,
            onClick = onOpenDevices,
        )
        // This row runs the same onOpenDevices callback as the row above.
        actionRow(
            title = "Revoke a device session",
            subtitle = "Sign out a device remotely",
            onClick = onOpenDevices,
        )
        descriptionRow(
            title = "Device trust status",
            subtitle = "Review which devices are trusted",
        )
        // The switch reads "devices.wipeOnSignOut" with a default of true, and handler kind 3
        // writes to that same key, so the kind and the key must stay paired.
        switchRow(
            title = "Wipe local cache on sign-out",
            checked = settings.value.getToggle("devices.wipeOnSignOut", true),
            onCheckedChange = SettingsSwitchHandler(viewModel, 3),
        )
    }
}
