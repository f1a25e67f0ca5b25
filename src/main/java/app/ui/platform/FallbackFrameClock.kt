package app.ui.platform

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object FallbackFrameClock : FrameClock {

    /**
     * Runs onFrame on the main dispatcher; the time passed is monotonic nanoTime, not wall-clock
     * time.
     */
    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
        return withContext(Dispatchers.Main) {
            // Waits 16 ms as a stand-in for one frame, then reports the current time.
            delay(16L)
            onFrame(System.nanoTime())
        }
    }
}
