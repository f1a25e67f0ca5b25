/*
 * Adapts a SettingsViewModel into a Boolean callback that starts the app-lock update coroutine.
 */
package app.settings

import app.settings.setAppLockEnabledCoroutine as SetAppLockEnabledCoroutine

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SettingsToggleReference(val receiver: SettingsViewModel) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // Returns at once, while the update continues in viewModelScope.
        receiver.viewModelScope.launch { SetAppLockEnabledCoroutine(receiver, enabled) }
    }
}
