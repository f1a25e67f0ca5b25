package app.chat.presentation

import app.solronix.core.model.User

/**
 * Keeps users other than [currentUserId] whose ids are not in [blockedIds].
 */
class NotBlockedUserFilter(
    private val currentUserId: String,
    private val blockedIds: Set<String>,
) : (User) -> Boolean {
    override fun invoke(user: User): Boolean {
        val id = user.id
        // The current user is always excluded, even when absent from blockedIds.
        return id != currentUserId && id !in blockedIds
    }
}
