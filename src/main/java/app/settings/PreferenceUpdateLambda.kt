/*
 * A callback tied by kind to one setting: kind 1 sets a choice, while kind 0 and any other kind
 * set toggles, casting the value to match.
 */
package app.settings

class PreferenceUpdateLambda(
    private val prefs: SettingsCenterViewModel,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> prefs.setToggle("dashboard.rememberFilter", p1 as Boolean)
            1 -> prefs.setChoice("ai.responseLanguage", p1 as String)
            else -> prefs.setToggle("devices.syncToday", p1 as Boolean)
        }
    }
}
