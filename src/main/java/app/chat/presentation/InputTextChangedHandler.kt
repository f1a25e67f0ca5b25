/*
 * Handles each edit of the input field. It stores the raw draft and cancels any pending suggestion
 * search. It then clears the suggestions for blank text or launches a new search for the trimmed
 * text.
 */
package app.chat.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class InputTextChangedHandler(
    private val viewModel: ChatViewModel,
) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.draftFlow.value = text
        // Cancelling first means only the search for the latest edit can finish and update the
        // suggestions.
        viewModel.draftJob?.cancel()
        val query = text.trim()
        if (query.isEmpty()) {
            viewModel.suggestions.value = emptyList()
        } else {
            viewModel.draftJob = viewModel.viewModelScope.launch {
                viewModel.searchSuggestions(query)
            }
        }
    }
}
