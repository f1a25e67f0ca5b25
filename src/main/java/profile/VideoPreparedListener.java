/*
 * When the player is prepared, marks the shared controller as prepared and fits the video to the
 * TextureView using the last reported size. It starts playback only if a request to play is
 * pending.
 */
package profile;

import android.media.MediaPlayer;
import android.view.TextureView;
import kotlin.ResultKt;

public final class VideoPreparedListener implements android.media.MediaPlayer.OnPreparedListener {
    public final VideoPlayerController navigator;
    public final TextureView viewModel;

    public VideoPreparedListener(VideoPlayerController videoPlayerController, TextureView textureView, VideoSurfaceListener videoSurfaceListener) {
        this.navigator = videoPlayerController;
        this.viewModel = textureView;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        this.navigator.isPrepared = true;
        // If no size has been reported yet, the sizes are zero and the crop is skipped until
        // VideoSizeListener applies it.
        VideoPlayerController.applyCenterCrop(this.navigator, this.viewModel, this.navigator.videoWidth, this.navigator.videoHeight);
        if (this.navigator.playWhenReady) {
            try {
                mediaPlayer.start();
            } catch (Throwable th) {
                // A failing start is wrapped and dropped.
                ResultKt.createFailure(th);
            }
        }
    }
}
