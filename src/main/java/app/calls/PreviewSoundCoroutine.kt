package app.calls

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Stops the sound preview after 2.5 seconds, unless another preview has started meanwhile.
 */
class PreviewSoundCoroutine(
    private val generation: Long,
    private val player: CallSoundPlayer,
    private val expectedSound: NotificationKind,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The delay is cancellable, so cancelling during the wait skips the stop.
        delay(2500)
        // The sound check also holds, so a different sound now playing is never stopped by this
        // timer.
        if (player.previewGeneration.get() == generation && player.previewSound == expectedSound) {
            player.stopPreview()
        }
    }
}
