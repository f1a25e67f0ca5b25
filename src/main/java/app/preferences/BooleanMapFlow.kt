/*
 * Maps every preferences snapshot from the source to a fresh map of its prefixed boolean entries.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanMapFlow(
    private val source: Flow<Preferences>,
) : Flow<Map<String, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Map<String, Boolean>>) {
        source.collect(BooleanMapCollector(collector))
    }

    class BooleanMapCollector(
        private val collector: FlowCollector<Map<String, Boolean>>,
    ) : FlowCollector<Preferences> {
        /**
         * Prefixed keys holding a non-boolean value are skipped, a key that is just the prefix
         * yields an empty-string name, and a snapshot with no matches emits an empty map.
         */
        override suspend fun emit(value: Preferences) {
            // Boolean entries stored under "t_", keyed by their name without the prefix.
            collector.emit(
                value.asMap().entries.mapNotNull { (key, entry) ->
                    if (key.name.startsWith("t_") && entry is Boolean) key.name.removePrefix("t_") to entry else null
                }.toMap(),
            )
        }
    }
}
