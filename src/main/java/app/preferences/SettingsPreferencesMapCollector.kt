/*
 * Adapts a Boolean collector to DataStore Preferences: each value is cast to Preferences, and its
 * call-vibration entry, defaulting to true when absent, is emitted upstream.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SettingsPreferencesMapCollector<T>(
    private val upstream: FlowCollector<Boolean>,
    private val settingsSource: SettingsPreferences,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val enabled = (value as Preferences)[settingsSource.callVibrationKey] ?: true
        upstream.emit(enabled)
    }
}
