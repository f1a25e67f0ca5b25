/*
 * Sends a friend request to the found user unless none was found, they are already a friend, or a
 * request already exists in either direction.
 */
package app.feature.qr

class SendRequestRef(private val receiver: AddByCodeViewModel) : () -> Unit {
    override fun invoke() {
        val state = receiver.uiState.value
        val user = state.result ?: return
        if (state.isFriend || state.requestSent || state.incomingRequest != null) return
        receiver.changeFriendship(SendRequestAction(receiver, user))
    }
}
