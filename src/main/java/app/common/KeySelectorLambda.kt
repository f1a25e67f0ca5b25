package app.common

import app.solronix.core.model.SafetyCheckIn
import app.solronix.core.model.SafetyContact

/**
 * The key of a row in the safety list (SafetyCheckInLambda, kind 1): a contact's or a check-in's id (the check-in's as
 * lambdas.SafetyJsonLambda kind 1 gives it; that file stays out for its ktor branches).
 */
class KeySelectorLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = if (item is SafetyContact) item.id else (item as SafetyCheckIn).id
}
