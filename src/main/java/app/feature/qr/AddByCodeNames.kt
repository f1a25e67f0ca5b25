package app.feature.qr

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.friends.DefaultFriendsRepository
import app.friends.FriendsRepository
import app.friends.WalletDataSource
import app.friends.sendRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The names OpenChatAction, the request actions and AddByCodeScreen use for the view model's parts.

internal val AddByCodeViewModel.mutableUiState get() = uiState

internal val AddByCodeViewModel.chatRepository get() = conversationRepository

/** The direct chat of the two users, created when missing; gives its id. */
internal suspend fun FriendsRepository.openDirectChat(userId: String, otherId: String) = updateFriendNickname(userId, otherId)

/** The text of the first QR code in the picked image; fails with a message when there is none. */
@Suppress("UNCHECKED_CAST")
suspend fun readQrCode(context: Context, uri: Uri): Result<String> = runCatching {
    withContext(Dispatchers.IO, QrImageDecodeTask(context, uri, null) as suspend CoroutineScope.() -> String?)
}.mapCatching { it?.takeIf(String::isNotBlank) ?: error("No QR code found in that picture. Try another image or use the camera.") }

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
