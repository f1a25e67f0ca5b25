/*
 * Collector that maps each AccountPrivacy value to true unless onlineVisibility is NOBODY, so
 * every other audience counts as visible.
 */
package app.preferences

import app.solronix.core.model.AccountPrivacy

class PrivacyFlagMapper<T>(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Boolean>,
) : kotlinx.coroutines.flow.FlowCollector<AccountPrivacy> {
    override suspend fun emit(value: AccountPrivacy) {
        downstream.emit(value.onlineVisibility != app.solronix.core.model.PrivacyAudience.NOBODY)
    }
}
