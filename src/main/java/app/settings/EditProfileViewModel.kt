package app.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.content.Context
import android.net.Uri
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
    internal val sessionStore: SessionStore,
    internal val userRepository: UserRepository,
    private val authRepository: AuthRepository,
    internal val dispatchers: AppDispatchers,
) : ViewModel() {

    /**
     * Internal so the package's extension functions can update state. Other callers only read
     * uiState, except the save and avatar jobs, which update it.
     */
    internal val _state = MutableStateFlow(EditProfileUiState())
    val uiState: MutableStateFlow<EditProfileUiState> = _state
    internal val mutableState get() = _state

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


    /** The user repository under the name the save job reads. */
    internal val chatStreamSource get() = userRepository

    fun onUsernameChange(value: String) {
        _state.update { it.copy(username = value, usernameAvailable = null) }
        scheduleUsernameCheck(value)
    }

    fun onBioChange(value: String) = _state.update { it.copy(bio = value) }

    fun onDisplayNameChange(value: String) = _state.update { it.copy(displayName = value) }

    /** The context and storage client under the names the avatar job reads. */
    internal val context: Context get() = component!!
    internal val storage get() = storageApi


    /** Saves the form for the signed-in user (EditProfileSaveJob). */
    fun save(onSaved: () -> Unit) {
        val uid = sessionStore.userId() ?: return
        viewModelScope.launch { EditProfileSaveJob(this@EditProfileViewModel, _state.value, uid, onSaved).run() }
    }
}
