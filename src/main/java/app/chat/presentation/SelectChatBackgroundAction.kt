package app.chat.presentation

import androidx.datastore.preferences.core.edit
import app.preferences.ChatBackground
import preferences.getSettingsDataStore2

suspend fun selectChatBackground(viewModel: ChatViewModel, background: ChatBackground) {
    val prefs = viewModel.settingsPreferences
    // Nothing is written without an owner user id or when the conversation id is blank.
    val owner = prefs.owner.userId() ?: return
    val conversationId = viewModel.conversationId
    if (conversationId.isBlank()) return
    prefs.context.getSettingsDataStore2().edit {
        prefs.setConversationChatBackground(owner, conversationId, background)
    }
}
