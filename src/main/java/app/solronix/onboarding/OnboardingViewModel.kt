/*
 * Holds the onboarding screen's state in a MutableStateFlow, exposed read-only as state and seeded
 * with the current session's display name. The runner classes in this package use its REST client
 * and dispatchers and write their changes through updateState.
 */
package app.solronix.onboarding

import androidx.lifecycle.ViewModel
import concurrency.Dispatchers
import android.content.Context
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.solronix.core.network.rest.SupabaseRestApi
import app.preferences.OnboardingPreferences
import app.preferences.SettingsPreferences
import app.session.SessionStorage
import app.solronix.storage.StorageClient

class OnboardingViewModel(
    internal val accountStore: Context,
    internal val restApi: SupabaseRestApi,
    internal val storageApi: StorageClient,
    internal val sessionStore: SessionStorage,
    internal val onboardingPreferences: OnboardingPreferences,
    internal val settingsPreferences: SettingsPreferences,
    internal val dispatchers: Dispatchers,
) : ViewModel() {
    internal val mutableState = MutableStateFlow(OnboardingUiState())
    val state = mutableState.asStateFlow()
    internal var job: Job? = null

    init {
        val session = sessionStore.current()
        // With no current session, the display name starts as an empty string instead of null.
        mutableState.update { it.copy(displayName = session?.displayName.orEmpty()) }
    }

    /**
     * Each update retries its compare-and-set if another update races it, so the transform may run
     * more than once and should only build a copy from its receiver.
     */
    internal fun updateState(transform: OnboardingUiState.() -> OnboardingUiState) {
        mutableState.update { it.transform() }
    }
}
