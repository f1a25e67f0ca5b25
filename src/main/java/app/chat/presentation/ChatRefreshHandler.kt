/*
 * Function reference that asks the ChatViewModel held as its receiver to refresh when it is
 * called.
 */
package app.chat.presentation

import kotlin.jvm.internal.FunctionReferenceImpl

class ChatRefreshHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke() {
        (receiver as ChatViewModel).refresh()
    }
}
