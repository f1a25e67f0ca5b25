/*
 * Suspending action that stores the given layout size through the view model's settings
 * preferences.
 */
package app.settings

import chatlayout.ChatLayout as Density

private class SetLayoutSizeContinuation(private val viewModel: SettingsViewModel, private val layoutSize: Density) { suspend fun invoke() { val preferences = viewModel.settingsPreferences; preferences.setLayoutSize(layoutSize) } }
