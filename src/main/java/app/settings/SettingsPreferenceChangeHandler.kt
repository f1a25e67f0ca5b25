package app.settings

/** Forwards a changed choice or toggle value to the setting selected by [kind]. */
class SettingsPreferenceChangeHandler(
    private val settings: SettingsCenterViewModel,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            // A value of the wrong type throws ClassCastException.
            0 -> settings.setChoice("dashboard.dateFormat", value as String)
            // Kinds 1 and 3 take a Boolean; the others take a String.
            1 -> settings.setToggle("chats.enterToSend", value as Boolean)
            2 -> settings.setChoice("backup.schedule", value as String)
            3 -> settings.setToggle("network.wifiOnlyUploads", value as Boolean)
            else -> settings.setChoice("safe.locationDuration", value as String)
        }
    }
}
