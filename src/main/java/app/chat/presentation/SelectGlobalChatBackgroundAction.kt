package app.chat.presentation

import androidx.datastore.preferences.core.edit
import app.preferences.ChatBackground
import preferences.getSettingsDataStore2

/**
 * Sets the app-wide background. Unlike the per-conversation setter, it needs no owner or
 * conversation id.
 */
suspend fun selectGlobalChatBackground(viewModel: ChatViewModel, background: ChatBackground) {
    val prefs = viewModel.settingsPreferences
    prefs.context.getSettingsDataStore2().edit {
        prefs.setChatBackground(background)
    }
}
