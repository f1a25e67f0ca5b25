package profile

import android.content.Context
import android.net.Uri
import android.widget.MediaController
import android.widget.VideoView
import app.chat.ui.ErrorSuppressListener

/**
 * The video viewer's player view, as app/chat/ui/VideoPlayerHandler.kt's kind 2 builds it (that file stays out: its
 * kind 1 calls kotlinx.serialization's R8-merged tree-encoder lambda): a looping VideoView with a media controller
 * for the captured path or URL. kind is the number its caller gives (2).
 */
class VideoViewFactory(private val path: String, private val kind: Int) : (Context) -> Any? {
    override fun invoke(ctx: Context): Any? = VideoView(ctx).also { videoView ->
        val controller = MediaController(ctx)
        controller.setAnchorView(videoView)
        videoView.setMediaController(controller)
        if (path.startsWith("content://") || path.startsWith("http")) videoView.setVideoURI(Uri.parse(path)) else videoView.setVideoPath(path)
        videoView.setOnPreparedListener(LoopingPreparedListener())
        videoView.setOnErrorListener(ErrorSuppressListener())
        videoView.start()
    }
}
