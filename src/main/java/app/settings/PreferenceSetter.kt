/*
 * Function object that stores one preference chosen by kind: 0 and 1 pick fixed keys, and any
 * other kind sets the saved-messages toggle.
 */
package app.settings

internal class PreferenceSetter(
    private val preferences: SettingsCenterViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> preferences.setToggle("widgets.favoriteContact", value as Boolean)
            1 -> preferences.setChoice("routines.eveningTime", value as String)
            else -> preferences.setToggle("search.savedMessages", value as Boolean)
        }
    }
}
