/*
 * Launches setAutoCheckJob in the AppUpdateViewModel's scope for each Boolean, so the work is
 * cancelled if that view model is cleared.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ReceiverFlagBindingC(
    private val receiver: AppUpdateViewModel,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        receiver.viewModelScope.launch {
            setAutoCheckJob(receiver, enabled)
        }
    }
}
