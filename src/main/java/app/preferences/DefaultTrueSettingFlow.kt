/*
 * Maps each upstream preferences snapshot to the callSoundsKey boolean. A fresh collector wraps
 * the downstream on every collect call, so the flow stays cold and can be collected again.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DefaultTrueSettingFlow(
    private val upstream: Flow<Preferences>,
    private val settings: SettingsPreferences
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(DefaultTrueSettingCollector(collector, settings))
    }

    private class DefaultTrueSettingCollector(
        private val downstream: FlowCollector<Boolean>,
        private val settings: SettingsPreferences
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // An unset key yields true, so the setting counts as on until false is stored.
            downstream.emit(value[settings.callSoundsKey] ?: true)
        }
    }
}
