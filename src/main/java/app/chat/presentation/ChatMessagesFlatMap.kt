/*
 * Turns each upstream Int into the repository's message-list flow for this conversation, passing
 * the Int as the first argument of messages and emitting every list that flow produces.
 */
package app.chat.presentation

import app.solronix.core.model.Message
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class ChatMessagesFlatMap(
    private val viewModel: ChatViewModel,
) : FlatMapLatest<Int, List<Message>> {
    override suspend fun FlowCollector<List<Message>>.invoke(upstreamValue: Int): Unit {
        emitAll(
            viewModel.conversationRepository.messages(
                upstreamValue,
                viewModel.conversationId,
            )
        )
    }
}
