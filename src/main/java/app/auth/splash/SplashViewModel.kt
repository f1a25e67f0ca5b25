/*
 * Picks the splash state once, during construction. If the sync source reports a current state,
 * the result is Authenticated and a reset is launched. Otherwise the first stored welcome-seen
 * flag chooses IntroCompleted or IntroRequired. Callers only get a read-only view of the state.
 */
package app.auth.splash

import app.friends.ChatSyncSource
import app.preferences.AppIntroPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SplashViewModel internal constructor(
    private val authRepository: ChatSyncSource,
    private val introPreferences: AppIntroPreferences,
) : ViewModel() {
    /**
     * Only this class writes it. It holds Initial until init settles on a result.
     */
    private val mutableState: MutableStateFlow<SplashState>

    /** Observable splash state. */
    val state: StateFlow<SplashState>

    init {
        mutableState = MutableStateFlow<SplashState>(value = SplashState.Initial)
        state = mutableState.asStateFlow()
        // Authenticated is set synchronously, before the reset coroutine runs, so this branch
        // never leaves the state at Initial once construction ends.
        if (authRepository.currentState() != null) {
            mutableState.value = SplashState.Authenticated
            viewModelScope.launch {
                authRepository.reset()
            }
        } else {
            viewModelScope.launch {
                // first() suspends until the preference flow emits, so the state stays Initial
                // until then. For example, a stored true gives IntroCompleted.
                val hasSeenIntro = introPreferences.welcomeSeenFlow.first()
                mutableState.value = if (hasSeenIntro) {
                    SplashState.IntroCompleted
                } else {
                    SplashState.IntroRequired
                }
            }
        }
    }
}
