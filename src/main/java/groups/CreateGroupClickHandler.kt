/*
 * Turns a four-argument callback into a coroutine on the view model's scope. That coroutine runs
 * UpdateGroupContinuation with the arguments and a ToggleResetAction built from the navigator
 * state.
 */
package groups

import app.calls2.ToggleResetAction
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.solronix.core.model.CircleType
import kotlinx.coroutines.launch

/** Launches the group update with the edited fields. */
internal class CreateGroupClickHandler(val viewModel: GroupDetailViewModel, val navigator: MutableState<*>) :
    (String, String?, String?, CircleType) -> Unit {
    override fun invoke(p0: String, p1: String?, p2: String?, p3: CircleType) {
        val j0 = ToggleResetAction(navigator, 2)
        // Each call starts its own coroutine and returns without waiting for it.
        viewModel.viewModelScope.launch {
            UpdateGroupContinuation(p0, viewModel, p1, p2, p3, j0)
        }
    }
}
