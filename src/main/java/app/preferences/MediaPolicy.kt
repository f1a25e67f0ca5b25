package app.preferences

/** When media is downloaded automatically; stored under its enum name. */
enum class MediaPolicy {
    ALWAYS,
    WIFI,
    NEVER,
}
