package app.chat.presentation

import app.solronix.core.model.Message

/** Puts the latest search results into the search state. */
class SearchStateCombiner : suspend (ChatSearchState, List<Message>) -> ChatSearchState {
    /**
     * Only searchResults is replaced. copy keeps every other field.
     */
    override suspend fun invoke(state: ChatSearchState, results: List<Message>): ChatSearchState =
        state.copy(searchResults = results)
}
