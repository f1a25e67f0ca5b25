package app.chat.ui

import app.solronix.core.model.Message
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** ChatRecordAction kind 0's target: the scope its task runs in and what the task does with the message. */
class PreferencesStore(@JvmField val scope: CoroutineScope, val save: suspend (Message) -> Unit)

/** ChatRecordAction kind 0's task: hands [message] to [store] in the scope it is launched in. */
class MessageTask(private val store: PreferencesStore, private val message: Message, completion: Continuation<*>?) :
    (CoroutineScope, Continuation<*>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? =
        suspend { store.save(message) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
