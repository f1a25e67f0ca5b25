package app.solronix.core.model

/** Kind of an in-app notification; unknown wire types read as SYSTEM. */
enum class NotificationType {
    FRIEND_REQUEST,
    FRIEND_ACCEPTED,
    MESSAGE,
    CALL,
    GROUP_INVITE,
    WALLET,
    SYSTEM,
    SAFETY,
    CONTACT_REQUEST,
    REMINDER,
    SECURITY,
    VERIFICATION,
}
