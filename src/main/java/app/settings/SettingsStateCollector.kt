/*
 * Copies the stored chat background preference into the view model's state: collect() subscribes
 * to the chatBackground flow, and for each value the nested emitter writes it into stateFlow.
 * collect() stays suspended until that flow completes.
 */
package app.settings

import app.preferences.ChatBackground
import kotlinx.coroutines.flow.FlowCollector

class SettingsStateCollector(
    private val viewModel: SettingsViewModel
) {

    suspend fun collect() {
        viewModel.settingsPreferences.chatBackground.collect(SettingsStateEmitter(viewModel))
    }

    private class SettingsStateEmitter(
        private val viewModel: SettingsViewModel
    ) : FlowCollector<ChatBackground> {
        override suspend fun emit(value: ChatBackground) {
            val state = viewModel.stateFlow // mutable state of the view model
            // This is a compare-and-set retry loop. If another writer changes the state between
            // the read and the swap, the copy is rebuilt from the newer value, so that writer's
            // other fields are kept.
            while (true) {
                val current = state.value
                val updated = current.copy(chatBackground = value)
                if (state.compareAndSet(current, updated)) return
            }
        }
    }
}
