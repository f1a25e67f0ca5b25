/*
 * Wraps a receiver's loadMessages call as a no-argument Function0 callback.
 */
package app.settings

class SettingsSettingsRef(private val receiver: SavedMessagesViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.loadMessages()
    }
}
