package app.profile.ui

import androidx.lifecycle.viewModelScope
import groups.GroupsViewModel
import groups.RefreshGroupsCoroutine
import kotlinx.coroutines.launch

/**
 * No-argument callback bound to a view model; [kind] selects submit or refresh.
 */
class ActionReference(
    val receiver: Any,
    val kind: Int,
) : Function0<Unit> {
    override operator fun invoke() {
        when (kind) {
            // Every kind except 0 refreshes groups, so receiver must then be a GroupsViewModel.
            0 -> (receiver as ExternalWalletViewModel).submit()
            else -> {
                val vm = receiver as GroupsViewModel
                // The refresh is tied to the view model's scope and stops when it is cleared.
                vm.viewModelScope.launch(block = RefreshGroupsCoroutine(vm))
            }
        }
    }
}
