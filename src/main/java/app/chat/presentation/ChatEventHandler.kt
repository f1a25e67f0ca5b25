package app.chat.presentation

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.solronix.core.model.Message
/**
 * Callback for chat events, bound to [viewModel].
 *   kind 0 — location permission result: share location when any permission was granted
 *   any other kind — a message was chosen
 */
class ChatEventHandler(
    private val viewModel: ChatViewModel,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(param: Any) {
        when (kind) {
            0 -> {
                // The cast checks only that this is a Map; kind 0 must pass Map<String, Boolean>,
                // and any other type throws here.
                val results = param as Map<String, Boolean>
                // A single granted entry is enough; an empty map counts as denied.
                val granted = results.values.any { it }
                if (granted) {
                    viewModel.viewModelScope.launch {
                        viewModel.sendLocationMessage()
                    }
                } else {
                    viewModel.showMessage("Location permission is needed to share your location.")
                }
            }
            else -> {
                // Every kind other than 0 must pass a Message, or this cast throws.
                val item = param as Message
                // Choosing the already selected message clears the selection and does nothing
                // else.
                if (item.id == viewModel.selectedMessageId) {
                    viewModel.clearSelection()
                } else {
                    viewModel.viewModelScope.launch {
                        viewModel.stopLiveLocationSharing(item)
                    }
                }
            }
        }
    }
}
