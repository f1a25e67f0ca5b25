/*
 * Ends a Compose disposable effect by detaching the video observer from the owner's lifecycle,
 * then releasing the player controller.
 */
package profile

import androidx.lifecycle.LifecycleOwner

class LifecycleObserverHandle(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: VideoLifecycleObserver,
    private val controller: VideoPlayerController
) : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
        controller.release()
    }
}
