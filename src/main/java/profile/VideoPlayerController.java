/*
 * Shared state for one video. VideoSizeListener records the video size, VideoPreparedListener
 * marks the player prepared and starts it when asked, and VideoLifecycleObserver sets or clears
 * the request to play. playWhenReady keeps that request separately from the player, so play can be
 * called before preparation finishes and still take effect in onPrepared.
 */
package profile;

import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;
import kotlin.ResultKt;

public final class VideoPlayerController {
    /**
     * Gates starting and pausing the player; release clears it first so later calls do nothing.
     */
    public boolean isPrepared;
    public MediaPlayer player;
    public boolean playWhenReady;
    public Surface surface;
    /**
     * Both sizes stay zero until the player reports a size, and while they are zero
     * applyCenterCrop skips the transform.
     */
    public int videoHeight;
    public int videoWidth;

    public VideoPlayerController() {
    }

    // Scales the texture so the video fills the view, cropping whatever overflows.
    public static final void applyCenterCrop(VideoPlayerController videoPlayerController, TextureView textureView, int i, int i2) {
        videoPlayerController.getClass();
        float width = textureView.getWidth();
        float height = textureView.getHeight();
        // Returns without changing the view until the view has been laid out and the video size is
        // known.
        if (width <= 0.0f || height <= 0.0f || i <= 0 || i2 <= 0) {
            return;
        }
        if (!(width > 0.0f) || !(height > 0.0f) || !((float) i > 0.0f) || !((float) i2 > 0.0f)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Example: a 1000x500 view and a 1920x1080 video give max(0.521, 0.463) = 0.521. The scale
        // is then 1.0 horizontally and 1.125 vertically about the view centre, which crops the top
        // and bottom.
        float fMax = Math.max(width / i, height / i2);
        Matrix matrix = new Matrix();
        matrix.setScale((i * fMax) / width, (fMax * i2) / height, width / 2.0f, height / 2.0f);
        textureView.setTransform(matrix);
    }

    public final void play() {
        this.playWhenReady = true;
        MediaPlayer mediaPlayer2 = this.player;
        // Only a prepared player is started; otherwise the request stays in playWhenReady for
        // onPrepared to act on.
        if (mediaPlayer2 == null || !this.isPrepared) {
            mediaPlayer2 = null;
        }
        if (mediaPlayer2 == null || mediaPlayer2.isPlaying()) {
            return;
        }
        try {
            mediaPlayer2.start();
        } catch (Throwable th) {
            // A failure from start is wrapped and dropped, so play does not throw.
            ResultKt.createFailure(th);
        }
    }

    public final void release() {
        // Cleared first, so play and the lifecycle observer stop touching the player while it is
        // torn down.
        this.isPrepared = false;
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            // stop, reset and release each run in their own try, so a failure in one still lets
            // the others run and the player reference is still dropped.
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
            try {
                mediaPlayer.reset();
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
            try {
                mediaPlayer.release();
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
        this.player = null;
        Surface surface = this.surface;
        if (surface != null) {
            surface.release();
        }
        this.surface = null;
    }
}
