package app.chat.ui

import app.solronix.core.model.Message
import app.solronix.core.model.MessageType

/**
 * Calls onOwnMessage for every own message. For other messages it calls onOtherMessage only for
 * NOTE, VOICE and VIDEO types; all other types do nothing.
 */
private class MessageActionInvoker constructor(
    isOwnMessage: Boolean,
    onOwnMessage: (Message) -> Unit,
    message: Message,
    onOtherMessage: (Message) -> Unit,
) : Function0<Unit> {
    private val isOwnMessage: Boolean = isOwnMessage
    private val onOwnMessage: (Message) -> Unit = onOwnMessage
    private val message: Message = message
    private val onOtherMessage: (Message) -> Unit = onOtherMessage

    override fun invoke() {
        if (isOwnMessage) {
            onOwnMessage(message)
        } else if (message.type == MessageType.NOTE || message.type == MessageType.VOICE || message.type == MessageType.VIDEO) {
            onOtherMessage(message)
        }
    }

}
