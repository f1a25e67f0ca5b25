/*
 * A no-argument callback that picks its work by the integer kind and casts its untyped target,
 * state and payload to the types that branch expects. Kind 0 clears the state and moves the record
 * into the payload state. Kind 1 hands friend removal to the view model and clears the state. Any
 * other kind opens the "last seen" audience picker. Arguments that do not match the kind fail with
 * ClassCastException when invoked.
 */
package app.solronix.ui2

import androidx.compose.runtime.MutableState
import app.solronix.core.model.DailyRecord
import app.solronix.core.model.Friend
import app.solronix.core.model.PrivacyAudience
import app.solronix.friends.PeopleViewModel
import app.solronix.friends.RemoveFriendSuspend
import app.settings.ClipboardLabels

class CreateCircleAction(
    private val target: Any,
    private val state: MutableState<*>,
    private val payload: Any,
    private val kind: Int,
) : () -> Any {

    /**
     * Fixes kind 1 and reorders the arguments so the view model becomes the target and the friend
     * the payload.
     */
    constructor(viewModel: PeopleViewModel, friend: Friend, state: MutableState<*>) : this(viewModel, state, friend, 1)

    override fun invoke(): Any {
        // kind 0: hand the record over to the pending state, 1: remove a friend, else: apply the "last seen" choice
        when (kind) {
            0 -> {
                (state as MutableState<Any?>).value = null
                (payload as MutableState<DailyRecord?>).value = target as DailyRecord
            }
            1 -> {
                val viewModel = target as PeopleViewModel
                // The state is cleared as soon as runExclusive returns.
                viewModel.runExclusive(RemoveFriendSuspend(viewModel, payload as Friend, null))
                (state as MutableState<Any?>).value = null
            }
            else -> ClipboardLabels.showAudiencePicker(state as MutableState<Any?>, payload as MutableState<Any?>, "last_seen", "Last seen", target as List<PrivacyAudience>)
        }
        // Returning Unit lets call sites cast this object to () -> Unit for onClick.
        return Unit
    }
}
