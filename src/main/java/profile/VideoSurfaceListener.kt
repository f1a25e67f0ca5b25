/*
 * Runs a muted, looping MediaPlayer on a TextureView once its surface is available, and tears it
 * down when the surface is destroyed. The surface and player are stored on the controller, which
 * owns their release. Video size and prepared events go to separate listeners that are given the
 * controller and the view.
 */
package profile

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.view.Surface
import android.view.TextureView
import app.chat.ui.ErrorSuppressListener

class VideoSurfaceListener(
    private val owner: VideoPlayerController,
    private val textureView: TextureView,
    private val videoUrl: String,
    private val context: Context,
) : TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureAvailable(st: SurfaceTexture, w: Int, h: Int) {
        val surface = Surface(st)
        owner.surface = surface
        val player = MediaPlayer()
        player.setSurface(surface)
        player.setVolume(0f, 0f)
        player.isLooping = true
        player.setOnVideoSizeChangedListener(VideoSizeListener(owner, textureView))
        player.setOnPreparedListener(VideoPreparedListener(owner, textureView, this))
        player.setOnErrorListener(ErrorSuppressListener())
        owner.player = player
        runCatching {
            if (videoUrl.startsWith("http") || videoUrl.startsWith("content://")) {
                player.setDataSource(context, Uri.parse(videoUrl))
            } else {
                player.setDataSource(videoUrl)
            }
            player.prepareAsync()
        }.onFailure {
            // If setting the data source or preparing throws, the player and surface stored just
            // above are released at once.
            owner.release()
        }
    }

    override fun onSurfaceTextureDestroyed(st: SurfaceTexture): Boolean {
        owner.release()
        // Returning true lets the TextureView release the SurfaceTexture, because the player was
        // already released through the controller.
        return true
    }

    override fun onSurfaceTextureSizeChanged(st: SurfaceTexture, w: Int, h: Int) {
        // Reapplies the centre crop only when both stored video dimensions are above zero. Before
        // the video size is known, a view resize changes nothing.
        owner.videoWidth.takeIf { w0 -> w0 > 0 }?.let { w0 ->
            owner.videoHeight.takeIf { h0 -> h0 > 0 }?.let { h0 ->
                VideoPlayerController.applyCenterCrop(owner, textureView, w0, h0)
            }
        }
    }

    override fun onSurfaceTextureUpdated(st: SurfaceTexture) = Unit
}
