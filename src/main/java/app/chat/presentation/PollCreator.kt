/*
 * Turns raw poll input into a sendPoll call. The question is trimmed, and the options are trimmed,
 * emptied and repeated entries are dropped, and only the first ten are kept. An empty question or
 * fewer than two options sets an error text instead. Either way both composer states are reset
 * afterwards.
 */
package app.chat.presentation

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Validates the poll input, sends it and resets the composer state.
internal class PollCreator(
    private val chatViewModel: ChatViewModel,
    private val pollQuestionState: MutableState<Any>,
    private val pollOptionsState: MutableState<Any>,
) : (String, List<String>) -> Unit {
    override fun invoke(rawQuestion: String, rawOptions: List<String>) {
        val question = rawQuestion.trim()
        val options = rawOptions
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .distinct()
            .take(10)
        // Options [" a", "a ", ""] reduce to [a], so this check sets the error.
        if (question.isEmpty() || options.size < 2) {
            chatViewModel.errorState.value = "A poll needs a question and at least two options."
        } else {
            chatViewModel.viewModelScope.launch { chatViewModel.sendPoll(question, options) }
        }
        pollQuestionState.value = false
        pollOptionsState.value = ""
    }
}
