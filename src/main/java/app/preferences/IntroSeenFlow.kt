/*
 * Emits the tourSeenKey flag for each upstream preferences snapshot. A new collector wraps the
 * downstream on every collect call.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntroSeenFlow(
    private val upstream: Flow<Preferences>,
    private val key: AppIntroPreferences
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(IntroSeenCollector(collector, key))
    }

    private class IntroSeenCollector(
        private val downstream: FlowCollector<Boolean>,
        private val key: AppIntroPreferences
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // A missing key reads as false, so the tour counts as unseen until it is stored.
            downstream.emit(value[key.tourSeenKey] ?: false)
        }
    }
}
