/*
 * Maps each preferences snapshot to the Boolean stored under the key that
 * OnboardingPreferences.key builds from keyName, and emits it downstream.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OnboardingStatusFlow(
    private val upstream: Flow<Preferences>,
    private val keyFactory: OnboardingPreferences,
    private val keyName: String,
) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        upstream.collect(StatusCollector(collector, keyFactory, keyName))
    }

    private class StatusCollector(
        private val collector: FlowCollector<Boolean?>,
        private val keyFactory: OnboardingPreferences,
        private val keyName: String,
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // The key is rebuilt for every snapshot, and a missing entry is emitted as null rather
            // than false.
            collector.emit(value[OnboardingPreferences.key(keyFactory, keyName)])
        }
    }
}
