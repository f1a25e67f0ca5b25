package app.common

import app.solronix.core.model.SafetyContact

/** The key of a contact's row in the safety list (SafetyCheckInLambda, kind 1): its id. */
class KeySelectorLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as SafetyContact).id
}
