/*
 * Turns the stored chat background name in each preferences snapshot into a ChatBackground value,
 * emitting once per snapshot even when the value has not changed.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ThemeModeFlow3(
    private val source: Flow<Preferences>,
    private val keys: SettingsPreferences,
) : Flow<ChatBackground> {
    override suspend fun collect(collector: FlowCollector<ChatBackground>) {
        source.collect(ThemeModeCollector(collector, keys))
    }

    class ThemeModeCollector(
        private val collector: FlowCollector<ChatBackground>,
        private val keys: SettingsPreferences,
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            val name = value[keys.chatBackgroundKey]
            // The name match against enum entries is exact; a missing key or an unrecognized name
            // falls back to DEFAULT.
            val mode = ChatBackground.entries.find { it.name == name } ?: ChatBackground.DEFAULT
            collector.emit(mode)
        }
    }
}
