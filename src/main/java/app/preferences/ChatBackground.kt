package app.preferences

/**
 * Chat wallpaper; stored under its enum name. [color] is an 0xAARRGGBB value, null for the
 * theme's own surface.
 */
enum class ChatBackground(val label: String, val color: Long?) {
    DEFAULT("Default", null),
}
