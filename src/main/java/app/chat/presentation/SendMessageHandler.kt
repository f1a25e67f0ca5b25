/*
 * Handles the chat send action. It reads and resets the input, reply and draft state held in the
 * ChatViewModel, then launches the send coroutine.
 */
package app.chat.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl

/** Saves an edit in progress, or sends the trimmed input as a new message. */
class SendMessageHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke() {
        val viewModel = receiver as ChatViewModel
        if (viewModel.editingMessage.value != null) {
            viewModel.saveEdit()
        } else {
            val inputText = viewModel.inputText
            // Whitespace-only input trims to empty and is not sent; for example, "  hi " becomes
            // "hi".
            val text = inputText.value.trim().toString()
            if (text.length != 0) {
                val replyTo = viewModel.replyTo
                val replyMessage = replyTo.value
                val replyToId = replyMessage?.serverId
                // A reply needs the server id of the message it answers.
                if (replyTo.value != null && replyToId == null) {
                    viewModel.errorMessage.value = "Wait until that message is sent before replying."
                } else {
                    // Input, draft, reply and typing state are reset before the send is launched,
                    // so the field clears at once even though the send completes later.
                    inputText.value = ""
                    viewModel.draftStore.clear(viewModel.chatId)
                    replyTo.value = null
                    viewModel.typingJob?.cancel(null)
                    viewModel.setTyping(false)
                    viewModel.viewModelScope.launch(block = SendMessageAction(viewModel, text, replyToId, null))
                }
            }
        }
    }
}
