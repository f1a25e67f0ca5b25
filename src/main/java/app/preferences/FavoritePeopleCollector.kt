/*
 * Forwards, for each preferences snapshot, the string set stored under a key derived from
 * observedKey.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class FavoritePeopleCollector(
    private val collector: FlowCollector<Set<String>>,
    private val observedKey: String,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A blank observedKey or an absent entry emits an empty set; "abc" reads "people_abc".
        collector.emit(
            if (observedKey.isBlank()) emptySet() else value[stringSetPreferencesKey("people_${observedKey}")] ?: emptySet(),
        )
    }
}
