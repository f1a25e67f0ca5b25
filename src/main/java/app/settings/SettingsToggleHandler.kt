/*
 * Sends a settings row's new value to the view model under a key picked by index.
 */
package app.settings

class SettingsToggleHandler(val viewModel: SettingsCenterViewModel, val index: Int) : Function1<Any, Unit> {
    override fun invoke(obj: Any) {
        // Indexes 0, 2 and any other value cast to Boolean, and only 1 casts to String, so a value
        // of the wrong type throws ClassCastException.
        when (this.index) {
            0 -> {
                val booleanValue = (obj as Boolean)
                viewModel.setToggle("comingSoon.business.notify", booleanValue)
            }
            1 -> this.viewModel.setChoice("calls.unknownCallers", obj as String)
            2 -> this.viewModel.setToggle("ai.chatToAction",  (obj as Boolean))
            else -> this.viewModel.setToggle("people.privateNicknames",  (obj as Boolean))
        }
        return Unit
    }
}
