/*
 * Emits, for each AccountPrivacy from the source, whether last-seen is shown: false only when
 * lastSeen is NOBODY, otherwise true.
 */
package app.preferences

import app.solronix.core.model.AccountPrivacy
import app.solronix.core.model.PrivacyAudience
import kotlinx.coroutines.flow.Flow

class PrivacyVisibilityFlow(
    private val source: Flow<AccountPrivacy>,
) : Flow<Boolean> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Boolean>) {
        source.collect {
            collector.emit(it.lastSeen != PrivacyAudience.NOBODY)
        }
    }
}
