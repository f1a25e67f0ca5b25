/*
 * Maps a search string to message results. A blank or whitespace-only string emits a single null,
 * and any other string emits every list the search repository's flow returns for it.
 */
package app.chat.presentation

import app.solronix.core.model.Message
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

private class ChatRoomsFlatMap(
    private val viewModel: ChatViewModel,
) : FlatMapLatest<String, List<Message>?> {
    override suspend fun FlowCollector<List<Message>?>.invoke(upstreamValue: String): Unit {
        emitAll(if (upstreamValue.isBlank()) flowOf(null) else viewModel.searchRepository.search(upstreamValue))
    }
}
