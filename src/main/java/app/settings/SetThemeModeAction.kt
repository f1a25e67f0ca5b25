package app.settings

import app.preferences.ThemeMode

suspend fun SettingsViewModel.setThemeMode(mode: ThemeMode) {
    // Suspends until the preference store finishes the write.
    settingsPreferences.setThemeMode(mode)
}

/** The theme row's tap as a launched block: stores [mode] as the theme. */
class SetThemeModeAction(private val viewModel: SettingsViewModel, private val mode: ThemeMode) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.setThemeMode(mode)
}
