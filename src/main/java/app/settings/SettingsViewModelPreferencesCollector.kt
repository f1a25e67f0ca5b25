/*
 * Copies the stored notification preview preference into the view model's state. collect()
 * subscribes to the notificationPreview flow, and the nested emitter writes each value into
 * stateFlow. collect() stays suspended until that flow completes.
 */
package app.settings

import app.preferences.NotificationPreview
import kotlinx.coroutines.flow.FlowCollector

class SettingsViewModelPreferencesCollector(
    private val viewModel: SettingsViewModel
) {

    suspend fun collect() {
        val notificationPreview = viewModel.settingsPreferences.notificationPreview
        notificationPreview.collect(PreferencesEmitter(viewModel))
    }

    private class PreferencesEmitter(
        private val viewModel: SettingsViewModel
    ) : FlowCollector<NotificationPreview> {
        override suspend fun emit(value: NotificationPreview) {
            val state = viewModel.stateFlow // mutable state of the view model
            // Another writer may change the state between the read and compareAndSet. When that
            // happens, the loop retries from the newer value, so only notificationPreview is
            // replaced and other concurrent updates survive.
            while (true) {
                val current = state.value
                val updated = current.copy(notificationPreview = value)
                if (state.compareAndSet(current, updated)) return
            }
        }
    }
}
