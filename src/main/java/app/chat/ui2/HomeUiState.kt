package app.chat.ui2

import app.solronix.core.model.Conversation

/**
 * isLoading starts as true, so the empty default list reads as loading rather than as no chats.
 */
data class HomeUiState(
    val conversations: List<Conversation> = emptyList(),
    val query: String = "",
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val errorMessage: String? = null,
    val currentUserId: String = "",
    val unreadConversationCount: Int = 0,
) {
    // The names the home list's first-commit pieces read: the typed query, which the rows highlight, and the
    // unread count its header shows.
    val searchQuery get() = query
    val highlightQuery get() = query
    val currentPage get() = unreadConversationCount
}
