/*
 * Callback invoked with a title, amount, currency and participant ids; it launches a
 * SplitBillCoroutine in the view model's scope, then closes the dialog and clears the creating
 * flag.
 */
package app.chat.presentation

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.solronix.core.model.Message
class CreateGroupCallback(
    private val dialogState: androidx.compose.runtime.MutableState<Any?>,
    private val creatingState: androidx.compose.runtime.MutableState<Boolean>,
    private val message: Message?,
    private val viewModel: ChatViewModel,
) : (String, Long, String, List<String>) -> Unit {

	override fun invoke(
		title: String,
		amount: Long,
		currency: String,
		participantIds: List<String>,
	) {
        val msgId: String? = message?.referenceId
        val viewModel: ChatViewModel = viewModel
        viewModel.viewModelScope.launch(block = SplitBillCoroutine(participantIds, viewModel, amount, msgId, title, currency, null))
        // Reads the shared pattern; the value itself is not used here.
        MAP_LINK_PATTERN
        // launch returns at once, so these resets happen before the coroutine has finished.
        dialogState.value = null
		creatingState.value = false
	}
}
