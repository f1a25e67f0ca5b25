package app.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ViewModelToggleAdapter(
    private val viewModel: SettingsViewModel,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // Runs in viewModelScope, so the call is cancelled if the view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.setAutoDownloadEnabled(enabled)
        }
    }
}
