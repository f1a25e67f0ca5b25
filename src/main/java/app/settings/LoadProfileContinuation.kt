/*
 * Copies a stored user's profile fields into the settings screen state each time the user flow
 * emits, for as long as that flow keeps running.
 */
package app.settings

import kotlinx.coroutines.flow.update

internal suspend fun SettingsViewModel.loadProfile(
    userId: String,
) {
    userRepository.observeUser(userId).collect { user ->
        if (user != null) {
            // Null emissions are skipped; a null displayName or about keeps the current value,
            // while the other fields are overwritten.
            stateFlow.update { state ->
                state.copy(
                    username = user.username,
                    displayName = user.displayName ?: state.displayName,
                    about = user.about ?: state.about,
                    readReceipts = user.readReceipts,
                    typingIndicator = user.typingIndicator,
                )
            }
        }
    }
}
