/*
 * Emits the appLockKey flag for each upstream preferences snapshot. A new collector wraps the
 * downstream on every collect call, so the flow stays cold.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferenceFlagFlow(
    private val upstream: Flow<Preferences>,
    private val settings: SettingsPreferences
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(PreferenceFlagCollector(collector, settings))
    }

    private class PreferenceFlagCollector(
        private val downstream: FlowCollector<Boolean>,
        private val settings: SettingsPreferences
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // An unset key emits false, so the lock stays off until true is stored.
            downstream.emit(value[settings.appLockKey] ?: false)
        }
    }
}
