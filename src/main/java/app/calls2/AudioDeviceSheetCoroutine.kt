package app.calls2

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body launched from the audio device sheet; a failure of the
 * suspend call is caught and ignored.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
suspend fun CoroutineScope.AudioDeviceSheetCoroutine(audioController: androidx.compose.material3.SheetState) {
    // runCatching also catches CancellationException, so cancellation is swallowed too.
    runCatching {
        audioController.hide()
    }
}
