package app.calls2

import app.solronix.core.model.CallSession
import app.solronix.core.model.CallStatus

/** The calls list's filter pills, in their order; the selected one is kept as its ordinal. */
enum class CallDirection(@JvmField val label: String) { ALL("All"), MISSED("Missed"), INCOMING("Incoming"), OUTGOING("Outgoing") }

/** The filter under the name the calls list's pills use. */
typealias CallFilter = CallDirection

/** Whether [session] is listed under [filter]: missed are incoming calls that were never answered. */
fun matchesFilter(session: CallSession, filter: CallFilter) = when (filter) {
    CallFilter.ALL -> true
    CallFilter.MISSED -> !session.isOutgoing && session.status == CallStatus.MISSED
    CallFilter.INCOMING -> !session.isOutgoing
    CallFilter.OUTGOING -> session.isOutgoing
}
