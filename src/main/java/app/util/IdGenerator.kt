package app.util

/** Fresh ids (UuidGenerator on devices); the repositories call them by the short names below. */
interface IdGenerator {
    fun newSessionId(): String

    fun newRequestId(): String

    fun newCallId(): String

    fun newId(): String = newRequestId()

    fun nextId(): String = newRequestId()

    fun next(): String = newRequestId()

    fun randomId(): String = newRequestId()

    fun clientId(): String = newRequestId()
}
