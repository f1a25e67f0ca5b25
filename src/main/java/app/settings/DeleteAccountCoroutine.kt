/*
 * Deletes the account in two steps inside the view model scope: a password check through
 * cancelJob, then applyRemoteChange, which runs only after that check returns Success. Every
 * branch except an inner Loading result clears isDeletingAccount. Each failure puts its error
 * message, or a fixed fallback, on the event channel.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import app.load.state.LoadState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Delete the user's account after password confirmation. */
    fun SettingsViewModel.deleteAccount(password: String) {
        viewModelScope.launch {
            // Only a successful password check lets deletion proceed; a Loading result does not.
            when (val auth = authRepository.cancelJob(password)) {
                LoadState.Loading -> state.update { it.copy(isDeletingAccount = false) }
                is LoadState.Success -> {
                    when (val del = authRepository.applyRemoteChange()) {
                        is LoadState.Success -> {
                            // Only full success resets deleteRequested, so after a failed attempt
                            // the request stays pending.
                            state.update { it.copy(isDeletingAccount = false, deleteRequested = false) }
                        }
                        is LoadState.Failure -> {
                            state.update { it.copy(isDeletingAccount = false) }
                            eventChannel.tryEmit(del.error.message ?: "Could not delete account. Please try again.")
                        }
                        LoadState.Loading -> Unit
                    }
                }
                is LoadState.Failure -> {
                    state.update { it.copy(isDeletingAccount = false) }
                    eventChannel.tryEmit(auth.error.message ?: "Authentication failed")
                }
            }
        }
    }
