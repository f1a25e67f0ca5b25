/*
 * Forwards the value to one of three settings keys chosen by kind.
 */
package app.settings

internal class SettingsSaveAction(
    private val viewModel: SettingsCenterViewModel,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        // Kind 0 sets a toggle. Kind 1 sets a choice, and every other kind sets
        // people.requestPolicy.
        when (kind) {
            0 -> viewModel.setToggle("widgets.quickExpense", value as Boolean)
            1 -> viewModel.setChoice("routines.dailyGoals", value as String)
            else -> viewModel.setChoice("people.requestPolicy", value as String)
        }
    }
}
