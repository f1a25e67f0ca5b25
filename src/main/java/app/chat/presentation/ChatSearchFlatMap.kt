/*
 * Maps a search query to results. Text that is blank or only whitespace emits exactly one null,
 * while any other text emits every list from searchRepository.search for the untrimmed query.
 */
package app.chat.presentation

import app.solronix.core.model.Message
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class ChatSearchFlatMap(
    private val viewModel: ChatViewModel,
) : FlatMapLatest<String, List<Message>?> {
    override suspend fun FlowCollector<List<Message>?>.invoke(upstreamValue: String): Unit {
        emitAll(
            if (upstreamValue.isBlank()) flowOf(null) else viewModel.searchRepository.search(
                upstreamValue
            )
        )
    }
}
