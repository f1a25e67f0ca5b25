/*
 * Holds a language and, when invoked, stores it through the view model's settings preferences.
 */
package app.settings

import app.preferences.AppLanguage

internal class SetLanguageCoroutine(
    private val viewModel: SettingsViewModel,
    private val language: AppLanguage
) : SuspendFunction {
    override suspend fun invoke() {
        viewModel.settingsPreferences.setLanguage(language)
    }
}
