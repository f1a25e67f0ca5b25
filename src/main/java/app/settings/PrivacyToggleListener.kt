/*
 * Sends a callback's value to one fixed settings key chosen by kind, so that a single instance can
 * be remembered and passed as a lambda.
 */
package app.settings

class PrivacyToggleListener(
    private val preferences: SettingsCenterViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Kind 0 expects a String and every other kind a Boolean, or the cast throws; any kind
        // other than 0 to 2 goes to the email search key.
        when (kind) {
            0 -> preferences.setChoice("widgets.lockScreenPrivacy", value as String)
            1 -> preferences.setToggle("ai.enabled", value as Boolean)
            2 -> preferences.setToggle("routines.focusMode", value as Boolean)
            else -> preferences.setToggle("people.searchable.email", value as Boolean)
        }
    }
}
