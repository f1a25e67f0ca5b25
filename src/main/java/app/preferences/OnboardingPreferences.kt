package app.preferences

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Per-user onboarding state in "gaga_onboarding": whether onboarding was completed and whether
 * sign-in should be remembered.
 */
class OnboardingPreferences(val context: Context) {

    /** False until [complete] ran for this user. */
    fun observeCompleted(userId: String): Flow<Boolean> =
        OnboardingStatusFlow(context.onboardingDataStore.data, this, "completed_$userId").map { it ?: false }

    suspend fun complete(userId: String) {
        context.onboardingDataStore.edit { it[key(this, "completed_$userId")] = true }
    }

    suspend fun rememberUser(userId: String) {
        context.onboardingDataStore.edit { it[key(this, "remember_$userId")] = true }
    }

    suspend fun forgetUser(userId: String) {
        context.onboardingDataStore.edit { it.remove(key(this, "remember_$userId")) }
    }

    companion object {
        @JvmStatic
        fun key(owner: OnboardingPreferences, keyName: String): Preferences.Key<Boolean> = booleanPreferencesKey(keyName)
    }
}
