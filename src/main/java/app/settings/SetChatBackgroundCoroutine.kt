/*
 * Holds one chosen background and, when the suspend action is invoked, hands it to the view
 * model's settings preferences.
 */
package app.settings

import app.preferences.ChatBackground
import app.preferences.SetChatBackground

/** Persists a chat background selection. */
internal class SetChatBackgroundCoroutine(
    private val viewModel: SettingsViewModel,
    private val background: ChatBackground,
) : SuspendFunction {
    override suspend fun invoke() {
        val p = viewModel.settingsPreferences
        p.setChatBackground(background)
    }
}
