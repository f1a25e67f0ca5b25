package app.solronix.network

import app.solronix.core.model.Conversation

/** The key of a lazy-list row: kind 6 (the home list's sections) keys a conversation by its id. */
class PluginDispatch(private val kind: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any = (value as Conversation).id
}
