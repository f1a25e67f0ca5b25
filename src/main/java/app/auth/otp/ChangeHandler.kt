package app.auth.otp

import androidx.lifecycle.viewModelScope
import app.solronix.friends.DiscoverViewModel
import app.util.normalizedLength
import app.solronix.friends.copy
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// kind 0 handles the OTP code field; any other kind handles the Discover search query.
class ChangeHandler(private val receiver: Any, private val kind: Int) : (String) -> Unit {
    /**
     * Handlers are chosen by kind, and the receiver is cast to match. A wrong kind/receiver pair
     * throws ClassCastException.
     */
    override fun invoke(value: String) {
        when (kind) {
            0 -> {
                val screenViewModel = receiver as OtpViewModel
                // The code is trimmed before it is stored, and any edit clears the previous error.
                val code = value.trim()
                screenViewModel.mutableUiState.update { current ->
                    current.copy(code = code, errorMessage = null)
                }
                // Auto-verify once a full code has been pasted.
                if (code.length == 6 && code.all(Char::isDigit)) screenViewModel.verify(code)
            }
            else -> {
                val discoverViewModel = receiver as DiscoverViewModel
                val uiState = discoverViewModel.mutableUiState
                uiState.update { current ->
                    current.copy(query = value, hasSearched = false)
                }
                // Each edit cancels the running search, so only the latest query can finish and
                // write results.
                discoverViewModel.searchJob?.cancel(null)
                // Queries that are too short clear the results instead of searching.
                if (normalizedLength(value) < 2) {
                    uiState.update { current ->
                        current.copy(results = emptyList(), isSearching = false, errorMessage = null)
                    }
                } else {
                    discoverViewModel.searchJob =
                        discoverViewModel.viewModelScope.launch { discoverViewModel.search(value) }
                }
            }
        }
    }
}
