/*
 * Maps kind to one preference write: 0 stores a string choice, while 1 and any other kind store
 * boolean toggles.
 */
package app.settings

/**
 * The value must match the cast type, or invoke throws ClassCastException.
 */
internal class DashboardPreferenceLambda(
    private val preferences: SettingsCenterViewModel, private val kind: Int
) : (Any?) -> Unit { override fun invoke(value: Any?) { when (kind) { 0 -> preferences.setChoice("dashboard.defaultTab", value as String)
        1 -> preferences.setToggle("calls.missedFollowUp", value as Boolean)
        else -> preferences.setToggle("people.inviteWithApproval", value as Boolean) } } }
