package app.solronix.core.model

/** An in-app notification; data holds the raw JSON payload text. */
data class AppNotification(
    val id: String,
    val userId: String,
    val type: NotificationType,
    val title: String?,
    val body: String?,
    val data: String?,
    @JvmField val read: Boolean,
    @JvmField val createdAt: Long,
)
