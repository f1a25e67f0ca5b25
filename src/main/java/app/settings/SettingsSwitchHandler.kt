/*
 * Maps a switch or choice callback to a settings key chosen by kind.
 */
package app.settings

internal class SettingsSwitchHandler(
    private val viewModel: SettingsCenterViewModel,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        // Kinds 0 to 3 cast the value to Boolean, and any other kind casts it to String for
        // "people.sort". A value of the wrong type throws ClassCastException.
        when (kind) {
            0 -> viewModel.setToggle("comingSoon.delivery.notify", p1 as Boolean)
            1 -> viewModel.setToggle("calls.callWaiting", p1 as Boolean)
            2 -> viewModel.setToggle("ai.summarize", p1 as Boolean)
            3 -> viewModel.setToggle("devices.wipeOnSignOut", p1 as Boolean)
            else -> viewModel.setChoice("people.sort", p1 as String)
        }
    }
}
