/*
 * Opens a conversation for a mobile number and alias, and passes the result on only when it
 * succeeds.
 */
package app.contacts

import app.load.state.LoadState

internal class OpenChatContinuation(
    private val viewModel: ContactsViewModel,
    private val mobile: String,
    private val alias: String,
    private val onOpened: ConversationIdCallback,
) {
    suspend fun run() {
        // Any failed or still-loading result ends the call quietly, without invoking the callback.
        when (val result = viewModel.conversationRepository.openConversation(mobile, alias)) {
            is LoadState.Success -> onOpened(result.data)
            else -> Unit
        }
    }
}
