package app.preferences

/**
 * Chat wallpaper; stored under its enum name. [color] is an 0xAARRGGBB value, null for the
 * theme's own surface.
 */
enum class ChatBackground(val label: String, val color: Long?) {
    DEFAULT("Default", null),
    SKY("Sky", 0xFFDCEBFA),
    MINT("Mint", 0xFFDDF3E4),
    SAND("Sand", 0xFFF5ECD7),
    NIGHT("Night", 0xFF1F2933),
}
