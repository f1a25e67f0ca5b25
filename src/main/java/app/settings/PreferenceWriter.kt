/*
 * Writes an incoming value to a fixed settings key chosen by kind. Kind 0 stores a string choice,
 * and kind 1 and every other kind store a boolean toggle under their own keys.
 */
package app.settings

internal class PreferenceWriter(
    private val kind: Int,
    private val store: SettingsCenterStore,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> store.setChoice(key = "chats.disappearingDefault", value = value as String)
            1 -> store.setToggle(key = "routines.eveningReview", value = value as Boolean)
            else -> store.setToggle(key = "search.insideConversations", value = value as Boolean)
        }
    }
}
