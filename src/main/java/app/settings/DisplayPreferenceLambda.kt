package app.settings

/**
 * Kinds 0 and 2 need a String, and kind 1 and the rest a Boolean. A wrong type throws
 * ClassCastException.
 */
private class DisplayPreferenceLambda(
    private val kind: Int, private val preferences: SettingsCenterViewModel
) : (Any?) -> Unit { override fun invoke(value: Any?) { when (kind) { 0 -> preferences.setChoice("dashboard.density", value as String)
        1 -> preferences.setToggle("calls.qualityWarnings", value as Boolean)
        2 -> preferences.setChoice("ai.detectionLanguage", value as String)
        else -> preferences.setToggle("devices.syncPreferences", value as Boolean) } } }
