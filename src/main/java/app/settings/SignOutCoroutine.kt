package app.settings

import kotlinx.coroutines.flow.update

/**
 * saveMeta completes before the flags are cleared; if it throws, isSigningOut and the dialog stay
 * set.
 */
internal suspend fun SettingsViewModel.signOut() {
    authRepository.saveMeta()
    // Everything else in the state is kept; only the two sign-out flags are cleared.
    stateFlow.update { it.copy(isSigningOut = false, showSignOutDialog = false) }
}
