/*
 * Builds the privacy settings screen as one scrolling column: a banner, a filtering group, a
 * calls-and-accounts group wired to the view model, and a fixed reporting group. Blocked-account
 * navigation is handed back to the caller through onReportingClick.
 */
package app.settings

import app.settings.SettingsComponents.highlightBanner
import app.settings.SettingsComponents.settingsGroup
import app.settings.SettingsComponents.switchRow
import app.settings.SettingsComponents.choiceRow
import app.settings.SettingsComponents.actionRow
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.window.Dimens

@Composable
fun PrivacySettingsContent(
    padding: PaddingValues,
    viewModel: SettingsCenterViewModel,
    settingsState: State<SettingsCenterState>,
    onReportingClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(bottom = Dimens.Space78),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        highlightBanner("Core safety protections stay active where legally or operationally required, even if optional AI features are turned off.")
        settingsGroup("FILTERING") {
            PrivacySettingsGroup(viewModel, settingsState, 0)
        }
        settingsGroup("CALLS & ACCOUNTS") {
            // When no choice is stored under this key, "Silence" is shown, which is one of the
            // three options offered below.
            val unknownCallers = settingsState.value.choices["trust.unknownCallers"] ?: "Silence"
            // remember keyed on viewModel keeps one handler across recompositions and builds a new
            // one only when the view model changes.
            val onSelect = remember(viewModel) { SettingsChangeHandler2(viewModel, 0) }
            choiceRow("Unknown callers", listOf("Allow", "Silence", "Block"), unknownCallers, onSelect)
            actionRow("Blocked account management", "Review and unblock accounts", onClick = onReportingClick)
            // true is passed as the default for this key; remember keeps the toggle handler stable
            // in the same way as the choice handler.
            val securityAlerts = settingsState.value.getToggle("trust.securityAlerts", true)
            val onToggle = remember(viewModel) { PrivacyToggleListener2(viewModel, 0) }
            switchRow("Security alerts", securityAlerts, onToggle)
        }
        settingsGroup("REPORTING", SettingsGroupContent.reportGroup)
    }
}
