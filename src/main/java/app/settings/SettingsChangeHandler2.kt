/*
 * Turns a setting change into a view model call, with kind choosing the key. Kind 1 expects a
 * Boolean, and any other kind expects a String.
 */
package app.settings

class SettingsChangeHandler2(
    private val settings: SettingsCenterViewModel,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> settings.setChoice("trust.unknownCallers", p1 as String)
            1 -> settings.setToggle("ai.dailySummary", p1 as Boolean)
            else -> settings.setChoice("routines.focusDuration", p1 as String)
        }
    }
}
