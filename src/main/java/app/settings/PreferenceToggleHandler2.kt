/*
 * Routes one untyped callback value to one of five SettingsCenterViewModel writes, picked by the
 * construction index. Index 2 writes a String choice, and every other index writes a Boolean
 * toggle.
 */
package app.settings

class PreferenceToggleHandler2(
    private val repository: SettingsCenterViewModel,
    // Selects which preference this handler writes
    private val index: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Any index outside 0 to 3, negative included, falls through to search.suggestions.
        when (index) {
            0 -> repository.setToggle("trust.spamFilter", value as Boolean)
            1 -> repository.setToggle("widgets.quickSos", value as Boolean)
            2 -> repository.setChoice("routines.overdueTasks", value as String)
            3 -> repository.setToggle("people.autoRejectRepeated", value as Boolean)
            else -> repository.setToggle("search.suggestions", value as Boolean)
        }
    }
}
