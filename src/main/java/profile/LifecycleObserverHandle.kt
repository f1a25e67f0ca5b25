package profile

import E0.O_2
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverHandle(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: VideoLifecycleObserver,
    private val controller: VideoPlayerController
) : O_2 {
    /**
     * Observer is removed before release so no lifecycle callback reaches a released controller.
     */
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
        controller.release()
    }
}
