package app.solronix.core.model

/**
 * A private copy of a message kept by the account userId. messageCompositeId names the source
 * message; mediaUrl is the saved media (a "gaga-view-once:" URL is never kept).
 */
data class SavedMessage(
    val id: String,
    val userId: String,
    val messageCompositeId: String? = null,
    val friendId: String? = null,
    val text: String,
    val time: Long,
    val senderType: String,
    val messageType: String,
    val savedAt: Long,
    val senderName: String? = null,
    val originalSenderId: String? = null,
    val mediaUrl: String? = null,
    val caption: String? = null,
    val size: Long? = null,
)
