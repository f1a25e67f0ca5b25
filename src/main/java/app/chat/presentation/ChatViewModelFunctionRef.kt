/*
 * Wraps a ChatViewModel as a no-argument function that calls its refresh method when invoked.
 */
package app.chat.presentation

private class ChatViewModelFunctionRef(private val receiver: ChatViewModel) : () -> Unit {
    override fun invoke() { receiver.refresh() }
}
