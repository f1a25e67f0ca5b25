package chatlayout

/** Layout density; stored under its enum name. */
enum class ChatLayout {
    COMPACT,
}
