package app.preferences

import androidx.datastore.preferences.preferencesDataStore
import android.content.Context

/**
 * A separate file from settings, so onboarding state is kept apart.
 */
internal val Context.onboardingDataStore by preferencesDataStore(name = "gaga_onboarding")
