/*
 * Builds one of two composable bodies behind a shared signature, so callers pass a generic
 * ViewModel and State and let kind pick the concrete types. Kind 0 shows the reminders page for
 * daily-life state. Otherwise, six switch rows read and write AI toggles on the settings center
 * view model. Each toggle is read from the current state value with a false default, so a key that
 * isn't set shows as off.
 */
package app.solronix.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SmartToy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import app.settings.SettingsCenterState
import app.settings.SettingsCenterViewModel
import app.settings.SettingsComponents.switchRow

// Kind 0 is a lazy list item, any other kind is the body of the AI settings group.
internal fun settingsGroupContent(
    kind: Int,
    viewModel: ViewModel,
    settings: State<*>,
): @Composable Any.() -> Unit = {
    when (kind) {
        // Both casts must match kind 0, and passing a settings view model or settings state here
        // fails with a ClassCastException.
        0 -> {
            RemindersPage(
                settings = settings.value as DailyLifeUiState,
                viewModel = viewModel as DailyLifeViewModel,
            )
        }
        else -> {
            // The view model is cast once, so the change handler of each row writes to the same
            // view model.
            val settingsViewModel = viewModel as SettingsCenterViewModel
            // Each row reads and writes the same key string, so renaming a key means changing both
            // calls in that row to keep the switch in step with the stored value.
            switchRow(
                title = "Enable GaGa AI Assistant",
                checked = (settings.value as SettingsCenterState).getToggle("ai.enabled", false),
                onCheckedChange = { enabled -> settingsViewModel.setToggle("ai.enabled", enabled) },
                subtitle = "Off until you turn it on",
                icon = Icons.Filled.SmartToy,
            )
            switchRow(
                title = "AI daily summary",
                checked = (settings.value as SettingsCenterState).getToggle("ai.dailySummary", false),
                onCheckedChange = { enabled -> settingsViewModel.setToggle("ai.dailySummary", enabled) },
            )
            switchRow(
                title = "Smart priority recommendations",
                checked = (settings.value as SettingsCenterState).getToggle("ai.priorityRecommendations", false),
                onCheckedChange = { enabled -> settingsViewModel.setToggle("ai.priorityRecommendations", enabled) },
            )
            switchRow(
                title = "Suggested replies",
                checked = (settings.value as SettingsCenterState).getToggle("ai.suggestedReplies", false),
                onCheckedChange = { enabled -> settingsViewModel.setToggle("ai.suggestedReplies", enabled) },
            )
            switchRow(
                title = "Chat-to-action suggestions",
                checked = (settings.value as SettingsCenterState).getToggle("ai.chatToAction", false),
                onCheckedChange = { enabled -> settingsViewModel.setToggle("ai.chatToAction", enabled) },
            )
            switchRow(
                title = "Summarize conversations",
                checked = (settings.value as SettingsCenterState).getToggle("ai.summarize", false),
                onCheckedChange = { enabled -> settingsViewModel.setToggle("ai.summarize", enabled) },
                subtitle = "Only conversations you choose",
            )
        }
    }
}
