/*
 * Turns a Boolean callback into a launch of SetCallSoundsEnabledJob on the view model's scope,
 * passing the new value.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SearchableToggleReference(private val receiver: SettingsViewModel) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        receiver.viewModelScope.launch(block = SetCallSoundsEnabledJob(receiver, p1, null))
    }
}
