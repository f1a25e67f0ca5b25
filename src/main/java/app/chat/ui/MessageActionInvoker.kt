package app.chat.ui

import app.solronix.core.model.Message
import app.solronix.core.model.MessageType

/**
 * Calls onOwnMessage for every own message. For other messages it calls onOtherMessage only for
 * IMAGE, LOCATION, VIDEO and FILE types (a file opens in another app, as the tap's router
 * ChatMessageHandler kind 0 does); all other types do nothing.
 */
class MessageActionInvoker constructor(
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
        } else if (message.type == MessageType.IMAGE || message.type == MessageType.LOCATION || message.type == MessageType.VIDEO || message.type == MessageType.FILE) {
            onOtherMessage(message)
        }
    }

}
