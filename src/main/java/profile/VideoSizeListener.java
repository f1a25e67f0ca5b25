/*
 * Records each new video size on the shared controller and refits the TextureView to it at once.
 */
package profile;

import android.media.MediaPlayer;
import android.view.TextureView;

public final class VideoSizeListener implements android.media.MediaPlayer.OnVideoSizeChangedListener {
    public final VideoPlayerController navigator;
    public final TextureView viewModel;

    public VideoSizeListener(VideoPlayerController videoPlayerController, TextureView textureView) {
        this.navigator = videoPlayerController;
        this.viewModel = textureView;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int i, int i2) {
        // Stored so that VideoPreparedListener can apply the same crop once the player is
        // prepared.
        this.navigator.videoWidth = i;
        this.navigator.videoHeight = i2;
        VideoPlayerController.applyCenterCrop(this.navigator, this.viewModel, i, i2);
    }
}
