package app.preferences

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ConversationDraftStore {
    /**
     * update applies each change atomically, so concurrent set and clear calls do not overwrite
     * each other.
     */
    private val _drafts = MutableStateFlow<Map<String, String>>(emptyMap())

    /**
     * Blank ids are ignored; clearing an id with no draft leaves the map unchanged.
     */
    fun clearDraft(conversationId: String) {
        if (!conversationId.isBlank()) {
            _drafts.update { it - conversationId }
        }
    }

    /** The kept draft of [conversationId], or "" (ChatViewModel starts its composer with it). */
    fun draft(conversationId: String): String = _drafts.value[conversationId].orEmpty()

    fun setDraft(conversationId: String, text: String) {
        if (!conversationId.isBlank()) {
            // A blank text removes the draft instead of storing it
            _drafts.update { if (text.isBlank()) it - conversationId else it + (conversationId to text) }
        }
    }
}
