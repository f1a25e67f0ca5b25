/*
 * Draws one of three settings groups chosen by kind, taking the view model and state as untyped
 * values and casting them to what that group needs. Kinds 0 and 1 render dashboard and call rows
 * bound to SettingsCenterState keys; every other kind hands off to CategoryLabels.Content with
 * DailyUiState and ChatInteractor. The caller must pass a matching kind, view model and state,
 * since a mismatch makes the casts throw.
 */
package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import app.solronix.ui2.CategoryLabels
import app.solronix.ui2.DailyUiState
import app.solronix.ui2.ChatInteractor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Dashboard

@Composable
internal fun SettingsGroupContent8(
    kind: Int,
    viewModel: ViewModel,
    uiState: State<*>,
) {
    // Kind 0 is the dashboard group, kind 1 the call audio group, and anything else falls to the
    // last branch.
    when (kind) {
        0 -> {
            // Missing keys fall back to default labels, so an empty map shows "Chats" and
            // "Comfortable".
            val choices = (uiState.value as SettingsCenterState).choices
            val tabOptions = listOf("Chats", "Today")
            SettingsComponents.choiceRow(
                "Default opening tab",
                tabOptions,
                choices["dashboard.defaultTab"] ?: "Chats",
                { (viewModel as SettingsCenterViewModel).setChoice("dashboard.defaultTab", it) },
                Icons.Filled.Dashboard,
            )
            val densityOptions = listOf("Compact", "Comfortable")
            SettingsComponents.choiceRow(
                "View density",
                densityOptions,
                choices["dashboard.density"] ?: "Comfortable",
                { (viewModel as SettingsCenterViewModel).setChoice("dashboard.density", it) },
            )
            // These toggles default to true, so the switches show on until the user turns them
            // off.
            SettingsComponents.switchRow(
                "Remember last Today filter",
                (uiState.value as SettingsCenterState).getToggle("dashboard.rememberFilter", true),
                { (viewModel as SettingsCenterViewModel).setToggle("dashboard.rememberFilter", it) },
            )
            SettingsComponents.switchRow(
                "Show recommended actions",
                (uiState.value as SettingsCenterState).getToggle("dashboard.recommended", true),
                { (viewModel as SettingsCenterViewModel).setToggle("dashboard.recommended", it) },
            )
            // PreferenceSetter2 kind 0 writes this same key, so either path updates this switch.
            SettingsComponents.switchRow(
                "Personalized welcome summary",
                (uiState.value as SettingsCenterState).getToggle("dashboard.welcomeSummary", true),
                { (viewModel as SettingsCenterViewModel).setToggle("dashboard.welcomeSummary", it) },
            )
        }
        1 -> {
            val choices = (uiState.value as SettingsCenterState).choices
            val bluetoothOptions = listOf("Automatic", "Ask each call", "Phone only")
            SettingsComponents.choiceRow(
                "Bluetooth behavior",
                bluetoothOptions,
                choices["calls.bluetooth"] ?: "Automatic",
                { (viewModel as SettingsCenterViewModel).setChoice("calls.bluetooth", it) },
            )
            // PreferenceSetter2 kind 1 also writes calls.speakerDefault; when it is unset,
            // Earpiece is shown.
            val speakerOptions = listOf("Earpiece", "Speaker", "Bluetooth")
            SettingsComponents.choiceRow(
                "Default speaker",
                speakerOptions,
                choices["calls.speakerDefault"] ?: "Earpiece",
                { (viewModel as SettingsCenterViewModel).setChoice("calls.speakerDefault", it) },
            )
        }
        else -> CategoryLabels.Content(uiState.value as DailyUiState, viewModel as ChatInteractor)
    }
}
