/*
 * Prepared-listener that moves the captured VideoView to the 1 millisecond position as soon as its
 * media player is ready.
 */
package app.chat.ui;

import android.media.MediaPlayer;
import android.widget.VideoView;

public final class VideoSeekOnPrepare implements MediaPlayer.OnPreparedListener {
    public final VideoView videoView;

    public VideoSeekOnPrepare(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        this.videoView.seekTo(1);
    }
}
