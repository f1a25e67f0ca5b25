/*
 * Turns one untyped callback value into a settings write on SettingsCenterViewModel, with the
 * constructor's kind choosing which fixed key is written and how the value is cast.
 */
package app.settings

class PreferenceToggleHandler(
    private val viewModel: SettingsCenterViewModel,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> viewModel.setToggle(key = "widgets.reminders", value = value as Boolean)
            1 -> viewModel.setToggle(key = "chats.saveToGallery", value = value as Boolean)
            2 -> viewModel.setToggle(key = "routines.morningBriefing", value = value as Boolean)
            3 -> viewModel.setToggle(key = "network.optimizeCalls", value = value as Boolean)
            else -> {
                // Every kind other than 0 to 3 lands here, so a value that is not a String throws
                // ClassCastException.
                val it = value as String
                viewModel.setChoice(key = "safe.sessionExpiry", value = it)
            }
        }
    }
}
