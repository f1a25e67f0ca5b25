package app.chat.presentation

/**
 * subtitle, conversationId, userId and avatarUrl may each be null.
 */
data class ForwardDestination(val key: String, val title: String, val subtitle: String?, val isGroup: Boolean, val conversationId: String?, val userId: String?, val avatarUrl: String?) {
    // The name ChatEffectLambda's forward matches the ticked keys by.
    val id: String get() = key
}
