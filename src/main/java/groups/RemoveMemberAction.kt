/*
 * Acts as a click action that launches removeMember for the member's user id in the view model's
 * scope. That call is cancelled when the view model is cleared.
 */
package groups

import androidx.lifecycle.viewModelScope
import app.solronix.core.model.GroupMember
import kotlinx.coroutines.launch

class RemoveMemberAction(private val viewModel: GroupDetailViewModel, private val member: GroupMember) : () -> Unit {

    override fun invoke() {
        val userId = member.userId
        viewModel.viewModelScope.launch { viewModel.removeMember(userId) }
    }
}
