/*
 * Reads the stored layout size name from each preferences snapshot and emits the matching
 * ChatLayout entry. Each collection wraps the downstream collector in a new DensityCollector.
 */
package app.preferences

import chatlayout.ChatLayout as Density
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DensityFlow(
    private val source: Flow<Preferences>,
    private val keys: SettingsPreferences,
) : Flow<Density> {
    override suspend fun collect(collector: FlowCollector<Density>) {
        source.collect(DensityCollector(collector, keys))
    }

    class DensityCollector(
        private val collector: FlowCollector<Density>,
        private val keys: SettingsPreferences,
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            val name = value[keys.layoutSizeKey]
            // The name match is exact and case-sensitive, so a missing key or an unknown name such
            // as "compact" falls back to COMPACT.
            val density = Density.entries.find { it.name == name } ?: Density.COMPACT
            collector.emit(density)
        }
    }
}
