package app.chat.presentation

import android.location.Location
import android.location.LocationManager
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.function.Consumer
import kotlin.coroutines.resume

// Requests a single fresh fix from the first of the given providers.
internal class LocationFetcher(
    private val locationManager: LocationManager,
    private val providerNames: List<String>,
    private val chatViewModel: ChatViewModel,
) {
    // Suspends until the location callback fires; resumes with null if the request itself fails.
    suspend fun acquireFresh(): Location? = suspendCancellableCoroutine { continuation ->
        runCatching {
            // Only the first provider is ever asked. An empty list throws here and resumes with
            // null through onFailure.
            val providerName = providerNames.first()
            locationManager.getCurrentLocation(providerName, null, chatViewModel.context.mainExecutor, LocationResultCallback(continuation))
        }.onFailure {
            // The isActive check means a cancelled continuation is never resumed.
            if (continuation.isActive) continuation.resume(null)
        }
    }

    private class LocationResultCallback(
        private val continuation: CancellableContinuation<Location?>,
    ) : Consumer<Location?> {
        override fun accept(location: Location?) {
            // A null location from the platform is passed on unchanged. The check prevents
            // resuming after cancellation.
            if (continuation.isActive) continuation.resume(location)
        }
    }
}
