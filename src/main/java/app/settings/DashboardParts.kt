package app.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember

// The Dashboard & navigation page's pieces (SettingsScreenContent.kt); the rows' labels, options and defaults are SettingsGroupContent8's, their handlers the dashboard kinds (0) of the first-commit listeners.

/** The navigation rows: the opening tab and the remembered Today filter. */
internal class NavigationGroupContent(private val kind: Int, private val viewModel: SettingsCenterViewModel, private val settingsState: MutableState<SettingsCenterState>) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        choiceRow("Default opening tab", listOf("Chats", "Today"), settingsState.value.choices["dashboard.defaultTab"] ?: "Chats", remember(viewModel) { DashboardPreferenceLambda(viewModel, kind) })
        switchRow("Remember last Today filter", settingsState.value.getToggle("dashboard.rememberFilter", true), remember(viewModel) { PreferenceUpdateLambda(viewModel, kind) })
    }
}

/** The layout rows, over the view model's own state: density, recommended actions, the welcome summary. */
internal class LayoutGroupContent(private val kind: Int, private val settings: SettingsCenterViewModel) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val state = settings.uiState.collectAsState().value
        choiceRow("View density", listOf("Compact", "Comfortable"), state.choices["dashboard.density"] ?: "Comfortable", remember(settings) { DisplayPreferenceLambda(settings, kind) })
        switchRow("Show recommended actions", state.getToggle("dashboard.recommended", true), remember(settings) { PreferenceStringSetter(settings, kind) })
        switchRow("Personalized welcome summary", state.getToggle("dashboard.welcomeSummary", true)) { settings.setToggle("dashboard.welcomeSummary", it) }
    }
}

/** The date-format handler under the name DateAndCurrencyGroup calls it. */
internal fun CallScreenContent(viewModel: SettingsCenterViewModel, kind: Int) = SettingsPreferenceChangeHandler(viewModel, kind)

/** The preferred currency's handler (kind 0). */
internal class PreferenceWriterLambda(private val viewModel: SettingsCenterViewModel, private val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) = viewModel.setChoice("dashboard.currency", value)
}

@Composable
internal fun caption(text: String) = SettingsComponents.caption(text)

@Composable
internal fun settingsGroup(title: String, group: NavigationGroupContent) = SettingsComponents.settingsGroup(title) { group(this) }

@Composable
internal fun settingsGroup(title: String, group: LayoutGroupContent) = SettingsComponents.settingsGroup(title) { group(this) }

@Composable
internal fun settingsGroup(title: String, group: DateAndCurrencyGroup) = SettingsComponents.settingsGroup(title) { group(this) }
