/*
 * Maps every preferences snapshot from the source to a fresh map of its prefixed string entries.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringMapFlow(
    private val source: Flow<Preferences>,
) : Flow<Map<String, String>> {
    override suspend fun collect(collector: FlowCollector<Map<String, String>>) {
        source.collect(StringMapCollector(collector))
    }

    class StringMapCollector(
        private val collector: FlowCollector<Map<String, String>>,
    ) : FlowCollector<Preferences> {
        /**
         * Prefixed keys holding a non-string value are skipped, and a key that is just the prefix
         * yields an empty-string name. For example, c_a = "x" becomes a = "x", and a snapshot with
         * no matches emits an empty map.
         */
        override suspend fun emit(value: Preferences) {
            // String entries stored under "c_", keyed by their name without the prefix.
            collector.emit(
                value.asMap().entries.mapNotNull { (key, entry) ->
                    if (key.name.startsWith("c_") && entry is String) key.name.removePrefix("c_") to entry else null
                }.toMap(),
            )
        }
    }
}
