/*
 * Builds a one-time location preview but does not send anything. It needs a fine or coarse
 * location grant and a current fix, and otherwise sets a snackbar and stops. ShareLocationJob
 * wraps this so it can run as a coroutine body.
 */
package app.chat.presentation

import android.Manifest
import android.content.pm.PackageManager

internal suspend fun ChatViewModel.shareLocation() {
    val hasFine = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    val hasCoarse = context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    if (!hasFine && !hasCoarse) {
        snackbar.value = "Enable location permission to share your location."
        return
    }
    val location = currentLocation()
    if (location == null) {
        snackbar.value = "No recent location fix. Turn on Location and try again."
        return
    }

    val latitude = location.latitude
    val longitude = location.longitude
    // Null when the fix carries no accuracy estimate.
    val accuracy = if (location.hasAccuracy()) location.accuracy else null
    // Clamped at zero, so a fix stamped later than the device clock reads as 0 ms old rather than
    // a negative age.
    val ageMs = (System.currentTimeMillis() - location.time).coerceAtLeast(0L)
    val preview = LocationPreview(latitude, longitude, accuracy, ageMs, location.provider)
    // Publishing the preview is the only effect of this method.
    locationPreview.value = preview
}

/** The chat's Share location once a location grant is held (serialization.CallbackInvoker kind 1), as the body its launch runs; [completion] is unused. */
class ShareLocationJob(@Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, private val viewModel: ChatViewModel) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is not used. The method simply delegates to shareLocation.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.shareLocation()
}
