/*
 * Wraps an inbox view model as a no-argument function that reloads its items.
 */
package app.settings

private class ResetActionReference(
    private val receiver: NotificationInboxViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.loadItems()
    }
}
