package preferences

/** Text size; stored under its enum name. */
enum class FontSize {
    SMALL,
    DEFAULT,
    LARGE,
}
