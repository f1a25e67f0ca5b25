/*
 * Maps each upstream string to the repository's membership flow for this conversation, passing the
 * string as the second argument of isMember and re-emitting every boolean that flow produces.
 */
package app.chat.presentation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private class ChatMembersFlatMap(
    private val viewModel: ChatViewModel,
) : FlatMapLatest<String, Boolean> {
    override suspend fun FlowCollector<Boolean>.invoke(upstreamValue: String): Unit = emitAll(
        viewModel.conversationRepository.isMember(
            viewModel.conversationId,
            upstreamValue,
        )
    )
}
