package app.chat.ui

import app.solronix.core.model.Message

/** The forward's completion as ChatEffectLambda kind 1 hands it on: kind 0 passes the number of chats sent to on to [target]. */
@Suppress("UNCHECKED_CAST")
class ForwardResultCallback(val kind: Int, val target: Function1<*, *>) : (Int) -> Unit {
    override fun invoke(sent: Int) {
        (target as (Int) -> Any?).invoke(sent)
    }
}

/** An action of the message sheet, run on its message once the sheet has closed (ChatEffectLambda kind 0). */
fun interface MessageActionListener {
    fun onAction(message: Message)
}
