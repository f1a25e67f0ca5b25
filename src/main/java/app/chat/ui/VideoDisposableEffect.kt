package app.chat.ui

import android.widget.VideoView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/** Effect body that hands the video view and its tracked items to the disposal handler. */
class VideoDisposableEffect(
    val videoView: VideoView,
    val items: List<*>,
    val keys: Set<*>,
) : (DisposableEffectScope) -> DisposableEffectResult {

    /**
     * Each call returns a new Disposal over the same view, items and keys.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        VideoPlayback.Disposal(videoView, items, keys)
}
