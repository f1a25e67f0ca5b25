package providers

/**
 * Equality and hashing depend only on id.
 */
data class Chat(
    val id: String,
) {
    /** The id under the name NotificationDispatcher reads. */
    val chatId: String get() = id
}
