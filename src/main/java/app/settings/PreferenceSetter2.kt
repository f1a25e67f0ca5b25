/*
 * Provides a one-argument callback object that writes a value to one fixed settings key chosen by
 * kind.
 */
package app.settings

internal class PreferenceSetter2(
    private val kind: Int,
    private val settings: SettingsCenterViewModel,
) : (Any?) -> Unit {
    /** The view model first, as SyncSettingsContent and the calls page pass it. */
    constructor(settings: SettingsCenterViewModel, kind: Int) : this(kind, settings)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // Kinds 0 to 3 select a specific key, and any other kind writes safe.checkIn. The cast
        // depends on kind, so a value of the wrong type makes it throw.
        when (kind) {
            0 -> settings.setToggle("dashboard.welcomeSummary", value as Boolean)
            1 -> settings.setChoice("calls.speakerDefault", value as String)
            2 -> settings.setToggle("ai.personalization", value as Boolean)
            3 -> settings.setChoice("devices.reminderDevice", value as String)
            else -> settings.setToggle("safe.checkIn", value as Boolean)
        }
    }
}
