/*
 * Turns a Boolean callback into a coroutine launch. Each call starts SetLiteModeContinuation with
 * the new value in viewModelScope, which ties the work to the view model's lifetime rather than
 * the caller's.
 */
package app.settings

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

internal class BooleanSettingHandler(
    private val viewModel: StorageSettingsViewModel,
) : (Boolean) -> Unit {
    override fun invoke(booleanValue: Boolean) {
        viewModel.viewModelScope.launch(block = SetLiteModeContinuation(viewModel, booleanValue))
    }
}
