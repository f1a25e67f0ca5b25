/*
 * As a no-argument callback, cancels the pending outgoing request via changeFriendship; does
 * nothing if none is pending.
 */
package app.feature.qr

class CancelOutgoingRef(private val receiver: AddByCodeViewModel) : () -> Unit {
    override fun invoke() {
        val outgoing = receiver.uiState.value.outgoingRequest ?: return
        receiver.changeFriendship(CancelOutgoingAction(receiver, outgoing))
    }
}
