package app.settings

/**
 * Settings-center values: toggles stored under "t_" and choices under "c_" in gaga_settings_center,
 * keyed by their name without the prefix.
 */
data class SettingsCenterState(
    val toggles: Map<String, Boolean> = emptyMap(),
    val choices: Map<String, String> = emptyMap(),
) {
    /** The stored toggle, or [default] while it was never set. */
    fun getToggle(key: String, default: Boolean): Boolean = toggles[key] ?: default
}
