/*
 * Maps each upstream preferences snapshot to a MediaPolicy by reading the enum name stored under
 * mediaPolicyKey. A new collector wraps the downstream on every collect call.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ThemeModeFlow2(
    private val upstream: Flow<Preferences>,
    private val settings: SettingsPreferences
) : Flow<MediaPolicy> {
    override suspend fun collect(collector: FlowCollector<MediaPolicy>) {
        upstream.collect(ThemeModeCollector(collector, settings))
    }

    private class ThemeModeCollector(
        private val downstream: FlowCollector<MediaPolicy>,
        private val settings: SettingsPreferences
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // Only the exact names ALWAYS and NEVER match. A missing key or any other string, such
            // as "never" in lower case, falls back to WIFI.
            val policy = when (value[settings.mediaPolicyKey]) {
                MediaPolicy.ALWAYS.name -> MediaPolicy.ALWAYS
                MediaPolicy.NEVER.name -> MediaPolicy.NEVER
                else -> MediaPolicy.WIFI
            }
            downstream.emit(policy)
        }
    }
}
