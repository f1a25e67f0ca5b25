/*
 * Calls removeFriend with the chat id; any failure other than cancellation is reported through the
 * view model's errorMessage.
 */
package app.chat.ui2

import java.util.concurrent.CancellationException

internal class OnRestoreChatCoroutine(
    private val viewModel: HomeViewModel,
    private val chatId: String
) {
    suspend fun run() {
        try {
            viewModel.conversationRepository.removeFriend(chatId)
        } catch (cancelled: CancellationException) {
            // Rethrown so coroutine cancellation is not swallowed by the Exception catch below.
            throw cancelled
        } catch (_: Exception) {
            viewModel.errorMessage.value = "Couldn't restore the chat. Open the contact or refresh to retry."
        }
    }
}
