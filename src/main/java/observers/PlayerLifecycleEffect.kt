package observers

import androidx.lifecycle.LifecycleOwner
import profile.LifecycleObserverHandle
import profile.VideoLifecycleObserver
import profile.VideoPlayerController

/**
 * Written from profile/ProfileScreenKt.kt: the cover video's DisposableEffect body. It ties the player to the
 * lifecycle (VideoLifecycleObserver) and hands back LifecycleObserverHandle, which removes the observer and
 * releases the player. kind is the number its caller gives (5).
 */
class PlayerLifecycleEffect(
    private val kind: Int,
    private val owner: LifecycleOwner,
    private val controller: VideoPlayerController,
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        val observer = VideoLifecycleObserver(controller)
        owner.lifecycle.addObserver(observer)
        return LifecycleObserverHandle(owner, observer, controller)
    }
}
