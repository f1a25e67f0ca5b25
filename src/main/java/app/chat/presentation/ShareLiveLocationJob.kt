/*
 * Starts a timed live-location share. Three checks come first, in this order: location permission,
 * a current fix, then a supported duration. Any failed check sets a snackbar and returns without
 * calling the service. When the send succeeds, the new message's id is stored and a job in
 * viewModelScope keeps the share running until expiresAt. A failed send is shown through errors.
 */
package app.chat.presentation

import android.Manifest
import android.content.pm.PackageManager
import app.network.error.ErrorMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.load.state.LoadState

internal suspend fun ChatViewModel.shareLiveLocation(durationMs: Long) {
    val hasFine = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    val hasCoarse = context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    // Either a fine or a coarse grant is enough.
    if (!hasFine && !hasCoarse) {
        snackbar.value = "Enable location permission to share your location."
        return
    }
    val location = currentLocation()
    if (location == null) {
        snackbar.value = "No recent location fix. Turn on Location and try again."
        return
    }
    // Only exactly 15 minutes, 1 hour or 8 hours pass this check, which is 900000, 3600000 or
    // 28800000 ms. An unsupported duration is caught only after a fix has been found.
    if (durationMs !in setOf(15 * 60_000L, 60 * 60_000L, 8 * 60 * 60_000L)) {
        snackbar.value = "Choose a supported live location duration."
        return
    }
    // For example, a 15-minute share started at time t expires at t + 900000 ms.
    val expiresAt = System.currentTimeMillis() + durationMs
    val result = remoteChatService.sendLocation(
        conversationId = conversationId,
        legacySenderId = currentUserId(),
        senderName = authRepository.authState.value?.displayName,
        messageContent = chatPreferences.conversationSettings.value,
        latitude = location.latitude,
        longitude = location.longitude,
        expiresAt = expiresAt
    )
    when (result) {
        is LoadState.Success -> {
            val messageId = result.data.id
            clearSelection()
            liveShareMessageId = messageId
            // Runs in viewModelScope, so the share continues after this suspend call returns and
            // lasts as long as the view model.
            liveShareJob = viewModelScope.launch { startLiveShare(expiresAt, messageId) }
            if (!_isLiveShareActive) clearSelection()
        }
        is LoadState.Failure -> errors.value = ErrorMapper.toMessage(result.error)
        // A Loading result is ignored.
        LoadState.Loading -> Unit
    }
}

/** The live-location share of [durationMs] as a coroutine body, as the live-location dialog (DispatchingLambda kind 3) launches it. */
internal fun ShareLiveLocationJob(viewModel: ChatViewModel, durationMs: Long, continuation: Nothing?): suspend CoroutineScope.() -> Unit =
    { viewModel.shareLiveLocation(durationMs) }
