/*
 * Maps kind to one preference write: kinds 0 and 2 store string choices, while 1 and any other
 * kind store boolean toggles.
 */
package app.settings

/**
 * A value of the wrong type throws ClassCastException.
 */
internal class DisplayPreferenceLambda(
    private val preferences: SettingsCenterViewModel, private val kind: Int
) : (Any?) -> Unit { override fun invoke(value: Any?) { when (kind) { 0 -> preferences.setChoice("dashboard.density", value as String)
        1 -> preferences.setToggle("calls.qualityWarnings", value as Boolean)
        2 -> preferences.setChoice("ai.detectionLanguage", value as String)
        else -> preferences.setToggle("devices.syncPreferences", value as Boolean) } } }
