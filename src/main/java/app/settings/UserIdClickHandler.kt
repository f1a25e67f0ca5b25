/*
 * A click callback that unblocks the captured user by their id.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import app.solronix.core.model.User
import kotlinx.coroutines.launch

class UserIdClickHandler(val blockListViewModel: BlockListViewModel, val user: User) : Function0<Unit> {
    override fun invoke() {
        val userId = this.user.id
        // Launched in viewModelScope, the UnblockUser job is cancelled if the view model is
        // cleared.
        this.blockListViewModel.viewModelScope.launch(block = UnblockUser(this.blockListViewModel, userId))
        return Unit
    }
}
