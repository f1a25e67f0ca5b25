/*
 * Turns a Boolean callback into a notificationsToggle call launched in the view model's scope, so
 * the callback returns without waiting.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ReceiverFlagBindingA(
    private val repository: SettingsViewModel,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        repository.viewModelScope.launch {
            repository.notificationsToggle(enabled)
        }
    }
}
