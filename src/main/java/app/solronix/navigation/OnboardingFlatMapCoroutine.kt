/*
 * Maps a known onboarding flag to its inverse and, for an unknown (null) flag, switches to a live
 * status check.
 */
package app.solronix.navigation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

fun Flow<Boolean?>.observeOnboardingStatus(activeBlock: suspend () -> Unit, inactiveBlock: suspend () -> Boolean): Flow<Boolean?> {
    // flatMapLatest cancels a running status check as soon as a new upstream flag arrives.
    return flatMapLatest { isOnboarded ->
        when (isOnboarded) {
            true -> {
                flowOf<Boolean>(false)
            }
            false -> {
                flowOf<Boolean>(true)
            }
            null -> {
                onboardingStatus(activeBlock, inactiveBlock)
            }
        }
    }
}
