package app.calls

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class StartTimerCoroutine(
    private val manager: LiveKitCallManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes.
        val startTime = SystemClock.elapsedRealtime()
        // Publishes the elapsed call time in whole seconds, once per second, while the scope lives.
        while (scope.isActive) {
            // Integer division truncates, so 2,999 ms elapsed shows as 2.
            manager.elapsedSeconds.value = (SystemClock.elapsedRealtime() - startTime) / 1000
            delay(1000)
        }
    }
}
