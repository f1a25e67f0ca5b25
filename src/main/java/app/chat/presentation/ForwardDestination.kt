package app.chat.presentation

/**
 * subtitle, conversationId, userId and avatarUrl may each be null.
 */
data class ForwardDestination(val key: String, val title: String, val subtitle: String?, val isGroup: Boolean, val conversationId: String?, val userId: String?, val avatarUrl: String?)
