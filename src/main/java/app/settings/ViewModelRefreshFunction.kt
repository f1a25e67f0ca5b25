/*
 * Wraps refreshSettings as a no-argument function that can be passed as a callback.
 */
package app.settings

class ViewModelRefreshFunction(
    private val receiver: SettingsViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.refreshSettings()
    }
}
