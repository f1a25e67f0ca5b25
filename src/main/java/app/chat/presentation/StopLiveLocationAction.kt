/*
 * Stops live location sharing for one message by handing its id to the chat view model's
 * repository.
 */
package app.chat.presentation

import app.solronix.core.model.Message

class StopLiveLocationAction(
    private val viewModel: ChatViewModel,
    private val message: Message,
) {
    suspend operator fun invoke() {
        viewModel.repository.stopLiveLocation(message.id)
    }
}
