package app.chat.presentation

import android.location.Location
import android.location.LocationManager
import androidx.lifecycle.viewModelScope
import app.load.state.LoadState
import app.solronix.core.data.repository.DefaultMessageRepository
import app.friends.SendPollContinuation
import app.friends.SendLocationContinuation
import app.friends.SendLiveLocationContinuation
import app.friends.`sendContact$suspendImpl`
import app.solronix.core.model.Message
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

// The location, contact-card and poll pieces' names for ChatViewModel and repository members.

/** A fresh fix from the first enabled provider, GPS before network; null without one. */
suspend fun ChatViewModel.currentLocation(): Location? = acquireLocation()

suspend fun ChatViewModel.acquireLocation(): Location? {
    val manager = context.getSystemService(LocationManager::class.java) ?: return null
    val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).filter(manager::isProviderEnabled)
    return LocationFetcher(manager, providers, this).acquireFresh()
}

internal val app.friends.DefaultAuthRepository.authState get() = observeState()
val ChatViewModel.localClientId get() = UUID.randomUUID().toString()
val ChatViewModel.currentUserIdState: StateFlow<String> get() = MutableStateFlow(currentUserId())
val ChatViewModel.errorMessageState get() = errorMessage

/** Sends the previewed position as a location message and closes the preview. */
fun ChatViewModel.confirmLocationShare(latitude: Double, longitude: Double) {
    locationPreview.value = null
    viewModelScope.launch { ConfirmLocationShare(this@confirmLocationShare, latitude, longitude).confirm() }
}

/** The location send as ConfirmLocationShare calls it; the step makes its own id, so [localId] goes unused. */
suspend fun DefaultMessageRepository.shareLocation(
    localId: String, conversationId: String, senderName: String?, senderId: String, latitude: Double, longitude: Double,
) = SendLocationContinuation(this, conversationId, senderId, senderName.orEmpty(), "", latitude, longitude).run()

/** The live location send as ShareLiveLocationJob calls it; the delivery mode is not stored. */
suspend fun DefaultMessageRepository.sendLocation(
    conversationId: String, legacySenderId: String, senderName: String?, messageContent: String?, latitude: Double, longitude: Double, expiresAt: Long,
) = SendLiveLocationContinuation(this, conversationId, legacySenderId, senderName.orEmpty(), "", latitude, longitude, expiresAt).run()

/** The contact-card send as ShareContactJob calls it (no avatar). */
suspend fun DefaultMessageRepository.createConversation(
    conversationId: String, legacySenderId: String, senderName: String?, messageContent: String?, contactName: String, contactPhone: String,
) = `sendContact$suspendImpl`(conversationId, legacySenderId, contactName, "", "", contactPhone)

/** The poll send as SendPollAction calls it. */
suspend fun DefaultMessageRepository.sendPoll(
    conversationId: String, currentUserId: String, senderName: String?, deliveryMode: String?, question: String, options: List<String>,
) = SendPollContinuation(options, this, question, conversationId, currentUserId, senderName, null).run()

val ChatViewModel.pollRepository get() = messageRepository

suspend fun ChatViewModel.sendPoll(question: String, options: List<String>) = SendPollAction(this, question, options)()

/** ChatActionHandler's group avatar upload reads the signed-in session and reports on the group's action state. */
internal val groups.GroupDetailViewModel.sessionStore get() = authRepository.session
internal val groups.GroupDetailViewModel.uiState get() = settingsState

/** The chat's delivery setting the sends pass on. */
class ChatDeliverySettings(val conversationSettings: StateFlow<String?>)

val ChatViewModel.chatPreferences get() = ChatDeliverySettings(deliveryModeFlow)

/** The running live share (its message and job), kept with the view model. */
private class LiveShare : AutoCloseable {
    var messageId: String? = null
    var job: Job? = null
    override fun close() { job?.cancel() }
}

private val ChatViewModel.live get() = getCloseable<LiveShare>("live") ?: LiveShare().also { addCloseable("live", it) }
var ChatViewModel.liveShareMessageId: String?
    get() = live.messageId
    set(value) { live.messageId = value }
var ChatViewModel.liveShareJob: Job?
    get() = live.job
    set(value) { live.job = value }
val ChatViewModel._isLiveShareActive get() = liveShareJob?.isActive == true

/** Closes the location preview. */
fun ChatViewModel.clearSelection() {
    locationPreview.value = null
}

/** Sends a fresh fix to the live message every 30 s until [expiresAt]. */
suspend fun ChatViewModel.startLiveShare(expiresAt: Long, messageId: String) {
    while (System.currentTimeMillis() < expiresAt) {
        delay(30_000L.coerceAtMost(expiresAt - System.currentTimeMillis()))
        currentLocation()?.let { runCatching { app.friends.UpdateLiveLocationLambda(repository, messageId, it.latitude, it.longitude)() } }
    }
}

/** Stops the live share: its job and, on the server, the message's expiry. */
fun ChatViewModel.stopLiveShare(message: Message) {
    liveShareJob?.cancel()
    viewModelScope.launch { StopLiveLocationAction(this@stopLiveShare, message)() }
}
