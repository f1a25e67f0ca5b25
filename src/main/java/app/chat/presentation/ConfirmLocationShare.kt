/*
 * Shares a fixed latitude and longitude as a message in the view model's current conversation,
 * sending as the signed-in user. On failure it puts the mapped error text into the view model's
 * error state.
 */
package app.chat.presentation

import app.load.state.LoadState
import app.network.error.ErrorMapper

internal class ConfirmLocationShare(
    private val chatViewModel: ChatViewModel,
    private val latitude: Double,
    private val longitude: Double,
) {
    suspend fun confirm() {
        val me = chatViewModel.authRepository.observeState().value
        val result = chatViewModel.messageRepository.shareLocation(
            localId = chatViewModel.localClientId,
            conversationId = chatViewModel.currentConversationId(),
            senderName = me?.displayName,
            senderId = chatViewModel.currentUserIdState.value,
            latitude = latitude,
            longitude = longitude,
        )
        // A successful share leaves the error state unchanged.
        if (result is LoadState.Failure) {
            chatViewModel.errorMessageState.value = ErrorMapper.toMessage(result.error)
        }
    }
}
