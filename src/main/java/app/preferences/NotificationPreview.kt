package app.preferences

/** What a message notification shows; stored under its enum name. */
enum class NotificationPreview(val label: String) {
    SENDER_ONLY("Sender only"),
}
