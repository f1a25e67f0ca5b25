package app.calls2

import androidx.compose.runtime.MutableState
import app.solronix.core.model.CallSession
import app.solronix.ui2.ClickHandler

// The call list row's actions as CallSessionListContent builds them.

/** Message: hands the call's conversation to [handler] (the chat opens). */
class UpdateMemberRoleAction(private val kind: Int, private val handler: ClickHandler, private val session: CallSession) : () -> Unit {
    override fun invoke() { handler(session.conversationId) }
}

/** Voice call back through the call navigator. */
class CreateCircleAction(private val navigator: (String, Boolean) -> Unit, private val session: CallSession, private val kind: Int) : () -> Unit {
    override fun invoke() = navigator(session.conversationId, false)
}

/** Video call back through the call navigator. */
class GroupRepository2(private val navigator: (String, Boolean) -> Unit, private val session: CallSession) : () -> Unit {
    override fun invoke() = navigator(session.conversationId, true)
}

/** Call details: the call shown in the details dialog. */
class GetOrFetchContinuation(private val kind: Int, private val session: CallSession, private val state: MutableState<CallSession?>) : () -> Unit {
    override fun invoke() { state.value = session }
}
