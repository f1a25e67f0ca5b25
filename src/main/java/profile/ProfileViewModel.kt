package profile

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.RestApi
import android.content.Context
import app.friends.DefaultFriendsRepository
import app.load.state.LoadState
import app.preferences.SettingsPreferences
import app.session.SessionStore
import app.solronix.core.model.User
import app.solronix.core.network.dto.UserRow
import app.solronix.navigation.ActiveCallRouteNavigator
import app.solronix.storage.StorageClient
import dispatch.AppDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.DefaultAccountRepository
import repository.DefaultConversationRepository
import repository.DefaultMemberRepository

data class ProfileUiState(
    val user: User? = null,
    val isOwnProfile: Boolean = false,
    val isLoading: Boolean = false,
    val coverUploadProgress: Int = 0,
    val coverUploadError: String? = null,
    val errorMessage: String? = null,
    val infoMessage: String? = null,
) {
    companion object {
        /** The compiled copy as ProfileFieldUpdate (the cover upload's progress callback) calls it: the int it gives is the progress in percent. */
        @JvmStatic @JvmName("copy\$default")
        fun copyProgress(s: ProfileUiState, a: Any?, b: Any?, c: Any?, d: Int, e: Int, f: Int, g: Boolean, progress: Int, h: Any?, mask: Int) = s.copy(coverUploadProgress = progress)
    }
}

/** Opens a direct chat between the two users (the conversation repository's open step). */
suspend fun DefaultConversationRepository.loadUser(userId: String, currentUserId: String) = updateFriendNickname(userId, currentUserId)


class ProfileViewModel(
    val context: Context,
    savedStateHandle: SavedStateHandle,
    val chatStreamSource: DefaultMemberRepository,
    val friendsRepository: DefaultConversationRepository,
    private val socialRepository: DefaultFriendsRepository,
    private val accountRepository: DefaultAccountRepository,
    val privacyApi: RestApi,
    val storage: StorageClient,
    private val sessionStore: SessionStore,
    private val settings: SettingsPreferences,
    val dispatchers: AppDispatchers,
) : ViewModel() {
    val profileRepository = friendsRepository
    val currentUserId: String get() = sessionStore.userId() ?: ""
    val nickname: String get() = currentUserId
    private val userId: String = savedStateHandle.get<String>("userId") ?: currentUserId
    val uiState = MutableStateFlow(ProfileUiState(isOwnProfile = userId == currentUserId))
    @JvmField val state = uiState
    /** The session and the shown user's username as ActionRunLambda's open-chat kind reads them. */
    @JvmField val sessionHolder = sessionStore
    @JvmField var username = ""

    init {
        viewModelScope.launch {
            val r = app.friends.GetUserAction(chatStreamSource, userId).execute()
            if (r is LoadState.Success) { username = r.data.username.orEmpty(); uiState.update { it.copy(user = r.data) } }
        }
    }

    fun onCoverPhotoPicked(uri: Uri) { viewModelScope.launch { CoverPhotoPickedCoroutine(this@ProfileViewModel, currentUserId, uri).run() } }

    fun onCoverVideoPicked(uri: Uri) { viewModelScope.launch { CoverVideoPickedCoroutine(this@ProfileViewModel, currentUserId, uri).run() } }

    fun openChat(onChatOpened: (String) -> Unit) { viewModelScope.launch { OpenChatCoroutine(this@ProfileViewModel, userId, onChatOpened).run() } }

    /** The profile's call buttons as LoginAction kind 5 (video) and ScreenAction kind 7 (voice) call them. */
    fun setEnabled(isVideoCall: Boolean, onResult: ActiveCallRouteNavigator) = startCall(onResult, isVideoCall)

    fun startCall(onResult: ActiveCallRouteNavigator, isVideoCall: Boolean) { viewModelScope.launch { StartCallAction(this@ProfileViewModel, userId, onResult, isVideoCall)() } }

    /** ActionCallback's picked profile photo (app/chat/ui, the avatar's Change photo): the session whose token it checks, and the state it reports to. */
    val sessionManager get() = sessionStore
    val mutableUiState get() = uiState

    /**
     * Uploads [uri] as the own avatar (the storage client sends [token], the session's), keeps its URL on the user's row
     * and shows it; an unreadable image or a failed upload or save shows an error instead.
     */
    suspend fun uploadProfilePhoto(uri: Uri, @Suppress("UNUSED_PARAMETER") token: String) {
        uiState.update { it.copy(isLoading = true, errorMessage = null) }
        val url = runCatching {
            val (bytes, mime) = readImage(uri) ?: error("Could not read the selected image")
            val ext = when { mime.contains("png") -> "png"; mime.contains("webp") -> "webp"; mime.contains("gif") -> "gif"; else -> "jpg" }
            storage.uploadAvatar(storage.avatarPath(currentUserId, ext), bytes, mime)
        }.getOrNull()
        val ok = url != null && PersistCoverOkAction(this, UserRow(currentUserId, avatarUrl = url))()
        uiState.update {
            if (ok) it.copy(isLoading = false, user = it.user?.copy(avatarUrl = url))
            else it.copy(isLoading = false, errorMessage = "Could not upload photo. Please try again.")
        }
    }

    /** The picked image's bytes and MIME type; null when unreadable. */
    fun readImage(uri: Uri): Pair<ByteArray, String>? {
        val resolver = context.contentResolver
        val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: return null
        return bytes to (resolver.getType(uri) ?: "image/jpeg")
    }

    suspend fun saveCover(ownerId: String, url: String, isVideo: Boolean) {
        val ok = persistCover(ownerId, url, isVideo)
        uiState.update { it.copy(isLoading = false, coverUploadError = if (ok) null else "Couldn't save the cover. Please try again.") }
    }

    /** Writes the cover URL to the user row, then into the shown user. */
    suspend fun persistCover(ownerId: String, url: String, isVideo: Boolean): Boolean {
        val ok = PersistCoverOkAction(this, if (isVideo) UserRow(ownerId, coverVideoUrl = url) else UserRow(ownerId, coverUrl = url))()
        val user = (PersistCoverCoroutine(this, ownerId).run().getOrNull() as? LoadState.Success)?.data
        if (ok && user != null) uiState.update { it.copy(user = if (isVideo) user.copy(coverVideoUrl = url) else user.copy(coverUrl = url)) }
        return ok
    }
}
