package app.preferences

import androidx.datastore.preferences.preferencesDataStore
import android.content.Context

/**
 * A separate file from settings, so onboarding state is kept apart.
 */
internal val Context.onboardingDataStore by preferencesDataStore(name = "gaga_onboarding")

/** The onboarding store as DeleteAccountCoroutine reads it (the property's getter under its JVM name). */
@JvmName("onboardingDataStoreOf")
internal fun Context.getOnboardingDataStore() = onboardingDataStore

/** Drops the onboarding flags [OnboardingPreferences] keeps for [userId] (completed and remember), as for a deleted account. */
internal fun androidx.datastore.preferences.core.MutablePreferences.onboardingUserIdEdit(userId: String) {
    remove(androidx.datastore.preferences.core.booleanPreferencesKey("completed_$userId"))
    remove(androidx.datastore.preferences.core.booleanPreferencesKey("remember_$userId"))
}
