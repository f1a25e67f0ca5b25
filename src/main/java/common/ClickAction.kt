package common

import androidx.lifecycle.viewModelScope
import groups.CreateGroupViewModel
import groups.createGroup
import kotlinx.coroutines.launch

/** Kind 3: the create-group button; creates from the current state and hands the new id to [callback]. */
class ClickAction(private val kind: Int, private val target: Any?, private val callback: Any?) : () -> Unit {
    override fun invoke() {
        val viewModel = target as CreateGroupViewModel
        @Suppress("UNCHECKED_CAST")
        viewModel.viewModelScope.launch { createGroup(viewModel, viewModel.uiState.value, callback as (String) -> Unit) }
    }
}
