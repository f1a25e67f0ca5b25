/*
 * Deletes the account on the server, writes the previously read non-blank user id into the
 * onboarding data store, clears local data, and reports the outcome as a LoadState.
 */
package app.friends

import androidx.datastore.preferences.core.edit
import app.load.state.LoadState
import app.network.error.ErrorMapper
import app.preferences.getOnboardingDataStore
import app.preferences.onboardingUserIdEdit
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun DefaultAuthRepository.deleteAccount(): LoadState<Unit> {
    return try {
        val userId = sessionStore.userId()
        restApi.deleteAccount()
        userId?.takeIf { it.isNotBlank() }?.let { value ->
            onboardingPreferences.context.getOnboardingDataStore().edit { prefs ->
                prefs.onboardingUserIdEdit(value)
            }
        }
        clearLocalData()
        LoadState.Success(Unit)
    } catch (error: CancellationException) {
        // Rethrown so coroutine cancellation propagates instead of becoming a Failure.
        throw error
    } catch (error: Throwable) {
        LoadState.Failure(ErrorMapper.map(error))
    }
}
