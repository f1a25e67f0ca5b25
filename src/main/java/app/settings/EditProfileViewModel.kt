package app.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.content.Context
import app.data.AuthRepository
import app.data.UserRepository
import app.dispatch.AppDispatchers
import app.solronix.core.network.rest.SupabaseRestApi
import app.session.SessionStore
import app.solronix.storage.StorageClient
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EditProfileViewModel(
    private val component: Context?,
    internal val restApi: SupabaseRestApi,
    private val storageApi: StorageClient,
    private val sessionStore: SessionStore,
    internal val userRepository: UserRepository,
    private val authRepository: AuthRepository,
    internal val dispatchers: AppDispatchers,
) : ViewModel() {

    /**
     * Internal so the package's extension functions can update state. Other callers only read
     * uiState.
     */
    internal val _state = MutableStateFlow(EditProfileUiState())
    val uiState: StateFlow<EditProfileUiState> = _state.asStateFlow()

    /**
     * Holds the pending username check so a newer check can cancel it.
     */
    internal var usernameJob: Job? = null

    init {
        val uid = sessionStore.userId()
        // With no stored user id the profile is never loaded. isLoading is cleared and a session
        // error shown instead.
        if (uid == null) {
            _state.update { it.copy(isLoading = false, errorMessage = "Your session has expired.") }
        } else {
            viewModelScope.launch { loadProfile(uid) }
        }
    }

}
