package app.settings

/**
 * Zero-argument callback that refreshes updates on the given view model on every invoke.
 */
private class SettingsFunctionRef(private val receiver: SettingsViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.refreshUpdates()
    }
}
