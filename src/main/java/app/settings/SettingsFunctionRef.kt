package app.settings

/**
 * Zero-argument callback that refreshes updates on the given view model on every invoke.
 */
class SettingsFunctionRef(private val receiver: SettingsViewModel) : Function0<Unit> {
    /** The reference form ActionButtonContent kind 1 builds (SettingsViewModel::loadSessions by name; Reload reads the sessions through refreshUpdates). */
    constructor(arity: Int, receiver: SettingsViewModel, owner: Class<*>, name: String, signature: String, flags: Int) : this(receiver)

    override fun invoke() {
        receiver.refreshUpdates()
    }
}
