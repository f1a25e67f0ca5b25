/*
 * Turns one untyped callback value into one of three SettingsCenterViewModel preference writes,
 * chosen once by the index given at construction.
 */
package app.settings

class AiPreferenceHandler(
    private val repository: SettingsCenterViewModel,
    // Selects which preference this handler writes
    private val index: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Index 1 needs a String; every other index, negatives included, needs a Boolean, or the
        // cast throws.
        when (index) {
            0 -> repository.setToggle("ai.suggestedReplies", value as Boolean)
            1 -> repository.setChoice("routines.habitHistory", value as String)
            else -> repository.setToggle("people.favoriteAlerts", value as Boolean)
        }
    }
}
