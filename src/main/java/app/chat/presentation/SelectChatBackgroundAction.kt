/*
 * Stores a chat background for the current conversation under the signed-in user. It does nothing
 * when there is no user id or the conversation id is blank.
 */
package app.chat.presentation

import androidx.datastore.preferences.core.edit
import app.preferences.ChatBackground

suspend fun selectChatBackground(viewModel: ChatViewModel, background: ChatBackground) {
    val prefs = viewModel.settingsPreferences
    val owner = prefs.session.userId() ?: return
    val conversationId = viewModel.conversationId
    if (conversationId.isBlank()) return
    run {
        prefs.setConversationChatBackground(owner, conversationId, background)
    }
}
