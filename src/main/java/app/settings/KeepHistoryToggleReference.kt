/*
 * Turns a Boolean callback into a launch of CallVibrationSaveCoroutine on the view model's scope,
 * passing the new value.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class KeepHistoryToggleReference(private val receiver: SettingsViewModel) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        receiver.viewModelScope.launch(block = CallVibrationSaveCoroutine(receiver, p1, null))
    }
}
