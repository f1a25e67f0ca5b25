package providers

/**
 * Equality and hashing depend only on id.
 */
data class Chat(
    val id: String,
)
