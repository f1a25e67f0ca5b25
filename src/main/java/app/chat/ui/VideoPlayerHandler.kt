/*
 * Acts as a single function object whose behaviour is fixed by kind at construction, with target
 * cast to whatever type the chosen branch expects.
 */
package app.chat.ui

import android.content.Context
import android.net.Uri
import android.widget.MediaController
import android.widget.VideoView
import androidx.compose.runtime.MutableFloatState
import profile.LoopingPreparedListener
import coil.compose.AsyncImagePainter.State as VideoState
import kotlinx.serialization.json.JsonElement

/**
 * Kind 0 stores a clamped aspect ratio once the image is ready, kind 1 forwards a
 * JSON element, any other kind builds a playing video view for the captured path.
 */
internal class VideoPlayerHandler( private val target: Any, private val kind: Int ) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { val state: VideoState = p1 as VideoState
            // Only a Success state writes the ratio; other states leave the stored value unchanged
            // and still return Unit.
            if (state is VideoState.Success ) {
                val size = state . painter . intrinsicSize
                val w = size.width
                val h = size.height
                // For example, a 300 by 100 image gives 3.0, which is clamped to 1.8; a zero or
                // infinite side falls back to 4/3, about 1.33.
                val ratio = if (w.isFinite() && h.isFinite() && w > 0f && h > 0f ) (w / h).coerceIn(0.85f, 1.8f ) else (4f / 3f )
                (target as MutableFloatState ).floatValue = ratio
            }
            Unit }
        1 -> { (target as (JsonElement) -> Unit)(p1 as JsonElement) }
        else -> { val ctx: Context = p1 as Context
            // also returns the configured VideoView itself, which becomes this branch's result.
            VideoView(ctx). also { videoView ->
                val controller = MediaController(ctx)
                controller.setAnchorView(videoView)
                videoView.setMediaController(controller)
                val path = target as String
                // Content URIs and http or https sources go through a parsed URI; anything else is
                // treated as a file path.
                if (path. startsWith("content://") || path. startsWith("http") ) {
                    videoView.setVideoURI(Uri.parse(path))
                } else {
                    videoView.setVideoPath(path)
                }
                // Both listeners are attached before start, so they are in place when preparation
                // finishes.
                videoView.setOnPreparedListener(LoopingPreparedListener())
                videoView.setOnErrorListener(ErrorSuppressListener())
                videoView.start()
            }
        }
    }
}
