package app.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/** The Widgets & Shortcuts page body (SettingsSubScreens' WidgetsScreen): the Settings Center rows of SettingsCenterContent. */
internal class WidgetsSettingsContent(
    private val viewModel: SettingsCenterViewModel,
    private val settingsState: State<SettingsCenterState>,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) = SettingsCenterContent(viewModel, settingsState, padding)
}
