/*
 * Debounces username checks: each call cancels the previous check, waits 450 ms and then asks the
 * REST API on the IO dispatcher.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun EditProfileViewModel.scheduleUsernameCheck(username: String) {
        usernameJob?.cancel()
        usernameJob = viewModelScope.launch {
            _state.update { it.copy(isCheckingUsername = true) }
            delay(450)
            // A failed request counts as the name being available.
            val available = withContext(dispatchers.io()) { try { restApi.isUsernameAvailable(username) } catch (e: Throwable) { true } }
            // The result is dropped if the user has typed a different name in the meantime.
            if (_state.value.username == username) {
                _state.update { it.copy(isCheckingUsername = false, usernameAvailable = available) }
            }
        }
    }
