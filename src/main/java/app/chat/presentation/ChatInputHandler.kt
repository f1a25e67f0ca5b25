/*
 * Handles each change of the chat input text. The text is written to the view model and saved as
 * that chat's draft, and the typing indicator follows it.
 */
package app.chat.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl

/** Stores the typed text and its draft, and starts or stops the typing indicator. */
class ChatInputHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (String) -> Any? {
    override fun invoke(text: String) {
        val viewModel = receiver as ChatViewModel
        viewModel.inputText.value = text
        viewModel.draftStore.save(viewModel.chatId, text)
        if (text.isBlank()) {
            // Blank text ends typing: any pending typing job is cancelled and the indicator is
            // switched off.
            viewModel.typingJob?.cancel(null)
            viewModel.setTyping(false)
        } else if (viewModel.preferences.sendTypingIndicators.value) {
            viewModel.setTyping(true)
            // The job is restarted on every keystroke, so only the latest one stays live.
            viewModel.typingJob?.cancel(null)
            viewModel.typingJob = viewModel.viewModelScope.launch(block = TypingTimeoutTask(null, viewModel))
        }
    }
}
