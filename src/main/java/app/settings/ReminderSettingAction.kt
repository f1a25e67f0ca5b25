/*
 * Picks one settings key by the integer kind and forwards the value as a toggle or a choice.
 */
package app.settings

internal class ReminderSettingAction(
    private val viewModel: SettingsCenterViewModel,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        // Kinds outside 0 to 2 go to search.filters. A value of the wrong type makes the cast
        // throw.
        when (kind) {
            0 -> viewModel.setToggle("widgets.createReminder", value as Boolean)
            1 -> viewModel.setChoice("routines.habitReminders", value as String)
            2 -> viewModel.setChoice("people.requestExpiry", value as String)
            else -> viewModel.setToggle("search.filters", value as Boolean)
        }
    }
}
