/*
 * As a no-argument callback, accepts the pending incoming request via changeFriendship; does
 * nothing if none is pending.
 */
package app.feature.qr

class AcceptIncomingRef(private val receiver: AddByCodeViewModel) : () -> Unit {
    override fun invoke() {
        val incoming = receiver.uiState.value.incomingRequest ?: return
        receiver.changeFriendship(AcceptIncomingAction(receiver, incoming))
    }
}
