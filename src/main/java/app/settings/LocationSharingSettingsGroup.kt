/*
 * Renders the location-sharing settings as rows in a column: two choice rows and a switch bound to
 * keys in the settings view model, plus action and description rows. Rows read through
 * state.value, so they recompose when the state changes, and writes go through setChoice or
 * setToggle. The internal entry wraps the private group in a Column because the group is a
 * ColumnScope extension.
 */
package app.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@Composable
private fun ColumnScope.LocationSharingSettingsGroup(
    settings: SettingsCenterViewModel,
    onOpenPermissions: () -> Unit,
    state: State<SettingsCenterState>,
) {
    val durationOptions = listOf("15 minutes", "1 hour", "8 hours")
    // Falls back to "1 hour" when no choice is stored under the key, so a selection shows before
    // the user picks one.
    SettingsComponents.choiceRow(
        "Temporary sharing duration",
        durationOptions,
        state.value.choices["safe.locationDuration"] ?: "1 hour",
        { settings.setChoice("safe.locationDuration", it) },
    )
    val audienceOptions = listOf("Trusted contacts", "Selected Circle")
    SettingsComponents.choiceRow(
        "Who receives updates",
        audienceOptions,
        state.value.choices["safe.locationAudience"] ?: "Trusted contacts",
        { settings.setChoice("safe.locationAudience", it) },
    )
    // Clears only the active-sharing toggle; the stored duration and audience choices are kept.
    SettingsComponents.actionRow("Stop location sharing now", "End any active sharing immediately", Icons.Filled.LocationOn) {
        settings.setToggle("safe.locationSharingActive", false)
    }
    SettingsComponents.switchRow(
        "Background location",
        state.value.getToggle("safe.backgroundLocation", false),
        { settings.setToggle("safe.backgroundLocation", it) },
        "Requires location permission",
    )
    // Navigation is left to the caller's callback rather than the view model.
    SettingsComponents.actionRow("Location permission status", "Review in App permissions", onClick = onOpenPermissions)
    SettingsComponents.descriptionRow("Sharing history & expiry", "See past shares and when they ended")
}

/** The group as SosAlertsContent calls it. */
@Composable
internal fun locationSharingSection(state: State<SettingsCenterState>, settings: SettingsCenterViewModel, onOpenPermissions: () -> Unit) =
    androidx.compose.foundation.layout.Column { LocationSharingSettingsGroup(settings, onOpenPermissions, state) }
