/*
 * Launches setMessageSoundsCoroutine in the SettingsViewModel's scope for each Boolean received,
 * and the callback returns without waiting for it.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ReceiverFlagBindingB(
    private val receiver: SettingsViewModel,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        receiver.viewModelScope.launch {
            setMessageSoundsCoroutine(receiver, value)
        }
    }
}
