/*
 * Turns each preferences snapshot into the set of hidden ids stored for one conversation. A new
 * collector wraps the downstream on every collect call, and an empty set is emitted when nothing
 * is stored.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HiddenCallsFlow(
    private val upstream: Flow<Preferences>,
    private val conversationId: String
) : Flow<Set<String>> {
    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        upstream.collect(HiddenCallsCollector(collector, conversationId))
    }

    private class HiddenCallsCollector(
        private val downstream: FlowCollector<Set<String>>,
        private val conversationId: String
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // A blank conversation id never reads the preferences and always emits an empty set.
            val hiddenIds = if (conversationId.isBlank()) {
                emptySet()
            } else {
                // The key is rebuilt from the id on each snapshot; for example, id c42 reads
                // hidden_c42.
                value[stringSetPreferencesKey("hidden_$conversationId")].orEmpty()
            }
            downstream.emit(hiddenIds)
        }
    }
}
