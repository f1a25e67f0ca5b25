package app.feature.qr

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.friends.DefaultFriendsRepository
import app.friends.FriendsRepository
import app.friends.WalletDataSource
import app.friends.sendRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The names OpenChatAction, the request actions and AddByCodeScreen use for the view model's parts.

internal val AddByCodeViewModel.mutableUiState get() = uiState

internal val AddByCodeViewModel.chatRepository get() = conversationRepository

/** The direct chat of the two users, created when missing; gives its id. */
internal suspend fun FriendsRepository.openDirectChat(userId: String, otherId: String) = updateFriendNickname(userId, otherId)

/** The coroutine ImagePickedHandler launches for a picked image: AddByCodeImagePicker's decode, then the search. */
class AddByCodeImagePicker(
    private val context: Context, private val uri: Uri, private val viewModel: AddByCodeViewModel, private val reading: MutableState<Boolean>,
    private val error: MutableState<String?>, private val camera: MutableState<Boolean>, completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = AddByCodeImagePicker(context, uri, viewModel, reading, error, camera)
}

/** A state of the screen's own for the body: reads give [current], writes go to [onChange]. */
class CallbackState<T>(private val current: T, private val onChange: (T) -> Unit) : MutableState<T> {
    override var value: T
        get() = current
        set(value) = onChange(value)

    override fun component1() = current

    override fun component2() = onChange
}

/** The friends repository under the name the request actions (AcceptIncomingAction … SendRequestAction) read. */
internal val AddByCodeViewModel.friendRepository get() = friendsRepository

internal suspend fun WalletDataSource.acceptRequest(requestId: String, senderId: String) = loadHistory(requestId)

internal suspend fun WalletDataSource.declineRequest(requestId: String) = claim(requestId)

internal suspend fun WalletDataSource.cancelRequest(requestId: String) = cancel(requestId)

internal suspend fun WalletDataSource.sendRequest(userId: String) = (this as DefaultFriendsRepository).sendRequest(userId)
