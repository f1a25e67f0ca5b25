package app.calls2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** The calls list's dialog actions by [kind] (ToggleContent's Clear is kind 0): closes the dialog that [state] shows, then clears the loaded history. */
class CallActionRunner(private val kind: Int, private val viewModel: CallViewModel, private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = false
        viewModel.viewModelScope.launch { viewModel.clearHistoryCoroutine() }
    }
}
