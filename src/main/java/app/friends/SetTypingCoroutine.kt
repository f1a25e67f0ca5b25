/*
 * Sends one typing-state update for a chat member through the repository's REST API, then
 * refreshes the repository's mirror.
 */
package app.friends

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class SetTypingCoroutine(
    val chatId: String,
    val userId: String,
    val isTyping: Boolean,
    val repository: DefaultMessageRepository
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (chatId.isBlank() || userId.isBlank()) return
        // Typing starts are only announced when the account's privacy settings allow it
        if (isTyping && !repository.settingsPreferences.accountPrivacy.first().showTypingIndicator) return
        // A failed REST call is swallowed, so the mirror refresh still runs; stopping typing
        // bypasses the privacy check.
        runCatching { repository.restApi.setTyping(chatId, userId, isTyping) }
        repository.firebaseMirror.refresh()
    }
}
