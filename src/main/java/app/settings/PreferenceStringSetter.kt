/*
 * A value callback tied by kind to one setting: kind 0 sets a toggle, kinds 1 and 2 set choices,
 * and any other kind sets the safe.sosDelay choice.
 */
package app.settings

class PreferenceStringSetter(
    private val prefs: SettingsCenterViewModel,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> prefs.setToggle("dashboard.recommended", p1 as Boolean)
            1 -> prefs.setChoice("calls.bluetooth", p1 as String)
            2 -> prefs.setChoice("devices.conflictPolicy", p1 as String)
            else -> prefs.setChoice("safe.sosDelay", p1 as String)
        }
    }
}
