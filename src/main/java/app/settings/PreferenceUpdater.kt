/*
 * Sends an untyped value to one settings key, chosen by the fixed index given at construction.
 */
package app.settings

internal class PreferenceUpdater(
    private val settings: SettingsCenterViewModel,
    private val index: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> settings.setToggle("trust.messageRequests", p1 as Boolean)
            1 -> {
                val value = p1 as String
                settings.setChoice("routines.weeklyDay", value)
            }
            2 -> settings.setToggle("people.searchable.username", p1 as Boolean)
            else -> settings.setToggle("search.keepHistory", p1 as Boolean)
        }
    }
}
