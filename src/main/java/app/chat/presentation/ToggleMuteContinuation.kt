/*
 * Sets the chat peer's muted flag to the requested value, then shows a snackbar worded from that
 * same value rather than from a read-back.
 */
package app.chat.presentation

internal class ToggleMuteContinuation(
    private val viewModel: ChatViewModel,
    private val muted: Boolean,
) : SuspendFunction0<Unit> {
    override suspend fun invoke() {
        viewModel.friendsRepository.setFriendMuted(friendId = viewModel.peerId, muted = muted)
        viewModel.snackbarMessages.value =
            if (muted) {
                "Notifications muted"
            } else {
                "Notifications unmuted"
            }
    }
}
