/*
 * Sets the app-wide chat background, with no user or conversation check.
 */
package app.chat.presentation

import androidx.datastore.preferences.core.edit
import app.preferences.ChatBackground

suspend fun selectGlobalChatBackground(viewModel: ChatViewModel, background: ChatBackground) {
    val prefs = viewModel.settingsPreferences
    run {
        prefs.setChatBackground(background)
    }
}
