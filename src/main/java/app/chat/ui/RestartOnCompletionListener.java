/*
 * Restarts the held VideoView each time its media finishes, which gives a replay loop built on the
 * completion callback rather than on MediaPlayer looping.
 */
package app.chat.ui;

import android.media.MediaPlayer;
import android.widget.VideoView;

public final class RestartOnCompletionListener implements MediaPlayer.OnCompletionListener {

    public final VideoView videoView;

    public RestartOnCompletionListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.videoView.start();
    }
}
