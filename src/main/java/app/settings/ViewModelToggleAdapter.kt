package app.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ViewModelToggleAdapter(
    private val viewModel: SettingsViewModel,
) : (Boolean) -> Unit {
    /** The compiler's function-reference form ListHeaderContent builds (arity, receiver, owner, name, signature, flags). */
    @Suppress("UNUSED_PARAMETER")
    constructor(arity: Int, viewModel: SettingsViewModel, owner: Class<*>, name: String, signature: String, flags: Int) : this(viewModel)

    override fun invoke(enabled: Boolean) {
        // Runs in viewModelScope, so the call is cancelled if the view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.setAutoDownloadEnabled(enabled)
        }
    }
}
