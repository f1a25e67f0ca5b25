/*
 * Applies the stored global background to the current chat by reading a URI from the preferences'
 * data store and saving it as the global background, with this chat's id as the only applied
 * conversation.
 */
package app.chat.presentation

import androidx.datastore.preferences.core.edit
import app.preferences.dataStore
import app.preferences.saveGlobalBackground
import app.preferences.settingsDataStore

internal class UseGlobalBackgroundContinuation(
    private val viewModel: ChatViewModel,
) : SuspendFunction0<Unit> {
    override suspend fun invoke() {
        val preferences = viewModel.settingsPreferences
        // Exits without writing anything if no URI is stored or the peer id is blank.
        val canonicalUri = preferences.dataStore.read() ?: return
        val chatId = viewModel.peerId
        if (chatId.isBlank()) return

        viewModel.settingsPreferences.context.settingsDataStore.edit { settings ->
            preferences.saveGlobalBackground(
                uri = canonicalUri,
                appliedConversationIds = listOf(chatId),
            )
        }
    }
}
