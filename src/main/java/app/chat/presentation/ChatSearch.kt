package app.chat.presentation

import app.solronix.core.data.repository.DefaultMessageRepository
import app.solronix.core.model.Message
import app.friends.`searchMessages$suspendImpl`
import app.load.state.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest

/** The block of a flow's transformLatest, as the *FlatMap pieces are written. */
interface FlatMapLatest<T, R> {
    suspend fun FlowCollector<R>.invoke(upstreamValue: T)
}

internal fun <T, R> Flow<T>.transformLatest(block: FlatMapLatest<T, R>): Flow<R> = transformLatest { with(block) { invoke(it) } }

/** In-chat search (ChatViewModel.searchRepository): the chat's messages on the server whose text holds the query (SearchMessagesContinuation, which stores them), else the stored ones, newest first. */
class ChatSearchRepository(private val messages: DefaultMessageRepository, private val conversationId: String) {
    fun search(query: String): Flow<List<Message>> = flow {
        val found = messages.`searchMessages$suspendImpl`(query.trim(), conversationId)
        emit(((found as? LoadState.Success)?.data ?: messages.searchMessages(conversationId, query.trim())).sortedByDescending { it.createdAt })
    }
}

/** The in-chat search as the chat's state holds it: its query, whether the search bar is open, and the hits (SearchStateCombiner). */
data class ChatSearchState(val searchQuery: String = "", val isSearching: Boolean = false, val searchResults: List<Message> = emptyList())
