/*
 * Turns each preferences snapshot from the source into the notifications flag, emitting true when
 * the key is unset, once per snapshot.
 */
package app.preferences

import kotlinx.coroutines.flow.Flow

class PrefBoolFlow(
    private val source: Flow<androidx.datastore.preferences.core.Preferences>,
    private val settingKeys: SettingsPreferences,
) : Flow<Boolean> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Boolean>) {
        source.collect {
            collector.emit(it[settingKeys.notificationsKey] ?: true)
        }
    }
}
