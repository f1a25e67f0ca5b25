/*
 * Adapts a composable Row to the raw lazy-item signature of scope, index, composer and changed
 * flags by running it through composeIn with the given composer. Each row picks its session by
 * index, builds remembered callbacks from the click handler, the action callback and the two
 * shared states, passes them to CallItem, and then draws a divider. The mute and speaker states
 * are shared by all rows.
 */
package app.calls2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.solronix.friends.composeIn
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.solronix.core.model.CallSession
import app.solronix.navigation.ActiveCallNavigator
import app.solronix.ui.Divider
import app.solronix.ui2.ClickHandler

/** Call list row content for filtered calls rows. */
class CallSessionListContent(
    private val sessions: List<CallSession>,
    private val callScope: ClickHandler,
    private val callActions: (String, Boolean) -> Unit,
    private val muteState: MutableState<String?>,
    private val speakerState: MutableState<CallSession?>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composeIn(composer) { Row(scope, index) }

    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun Row(LazyItemScope: LazyItemScope, index: Int) {
        // The index must lie within sessions, or list access throws.
        val session = sessions[index]
        // Keyed on both the handler and the session, so a new action is built only when one of
        // them changes.
        val redial = remember(callScope, session) { UpdateMemberRoleAction(0, callScope, session) }
        val toggleMute = remember(callActions, session) { CreateCircleAction(callActions, session, 0) }
        val toggleSpeaker = remember(callActions, session) { GroupRepository2(callActions, session) }
        // Keyed only on session, so a different muteState instance passed later is not seen by an
        // action that was already remembered.
        val mute = remember(session) {
            CallActionFunction(0, session, muteState)
        }
        val speaker = remember(session) {
            GetOrFetchContinuation(0, session, speakerState)
        }
        CallItem(
            session,
            redial,
            toggleMute,
            toggleSpeaker,
            mute,
            speaker,
        )
        // Drawn after every row, including the last.
        Divider()
    }
}
