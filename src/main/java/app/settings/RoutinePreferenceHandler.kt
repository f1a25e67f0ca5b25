/*
 * Routes one untyped callback value to one of five SettingsCenterViewModel writes, picked by the
 * construction index. Index 2 writes the String choice routines.weekend, and every other index
 * writes a Boolean toggle.
 */
package app.settings

class RoutinePreferenceHandler(
    private val repository: SettingsCenterViewModel,
    // Selects which preference this handler writes
    private val index: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Any index outside 0 to 3, negative included, falls through to search.privateShortcuts.
        when (index) {
            0 -> repository.setToggle("trust.scamWarnings", value as Boolean)
            1 -> repository.setToggle("widgets.pinnedCircle", value as Boolean)
            2 -> repository.setChoice("routines.weekend", value as String)
            3 -> repository.setToggle("people.confirmRemoveFriend", value as Boolean)
            else -> repository.setToggle("search.privateShortcuts", value as Boolean)
        }
    }
}
