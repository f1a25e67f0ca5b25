package app.preferences

/** Light/dark choice; stored under its enum name. */
enum class ThemeMode {
    SYSTEM,
    LIGHT,
    DARK,
}
