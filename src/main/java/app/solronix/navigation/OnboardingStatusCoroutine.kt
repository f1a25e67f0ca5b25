/*
 * Emits null, then runs inactiveBlock. If it returns true, runs activeBlock and emits false;
 * otherwise emits true.
 */
package app.solronix.navigation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun onboardingStatus(activeBlock: suspend () -> Unit, inactiveBlock: suspend () -> Boolean): Flow<Boolean?> {
    return flow {
        emit(null)
        // An exception thrown by inactiveBlock counts as false, so the flow ends with true. Errors
        // from activeBlock are not caught.
        val done = runCatching { inactiveBlock() }.getOrDefault(false)
        if (done) {
            activeBlock()
            emit(false)
        } else {
            emit(true)
        }
    }
}
