/*
 * Collector that passes each preferences snapshot downstream as the auto-download flag, defaulting
 * to true when no value is stored.
 */
package app.preferences

class PrefBoolMapCollector<T>(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Boolean>,
    private val settingKeys: SettingsPreferences,
) : kotlinx.coroutines.flow.FlowCollector<androidx.datastore.preferences.core.Preferences> {
    override suspend fun emit(value: androidx.datastore.preferences.core.Preferences) {
        downstream.emit(value[settingKeys.autoDownloadKey] ?: true)
    }
}
