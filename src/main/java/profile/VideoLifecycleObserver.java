/*
 * Lets a host lifecycle drive a VideoPlayerController. A start event asks the controller to play.
 * A stop event drops the request to play and pauses the player if it is prepared and playing, and
 * every other event is ignored.
 */
package profile;

import android.media.MediaPlayer;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.ResultKt;

public final class VideoLifecycleObserver implements LifecycleEventObserver {
    public final VideoPlayerController controller;

    public VideoLifecycleObserver(VideoPlayerController videoPlayerController) {
        this.controller = videoPlayerController;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        int ordinal = event.ordinal();
        VideoPlayerController videoPlayerController = this.controller;
        // Ordinal 1 is ON_START, ordinal 4 is ON_STOP.
        if (ordinal == 1) {
            videoPlayerController.play();
            return;
        }
        if (ordinal != 4) {
            return;
        }
        // Cleared before pausing, so a player that finishes preparing after the stop is not
        // started by VideoPreparedListener.
        videoPlayerController.playWhenReady = false;
        MediaPlayer player = videoPlayerController.player;
        // A player that exists but is not prepared is treated as absent, so pause is only sent to
        // a prepared player.
        if (player == null) {
            player = null;
        } else if (!videoPlayerController.isPrepared) {
            player = null;
        }
        if (player == null || !player.isPlaying()) {
            return;
        }
        try {
            player.pause();
        } catch (Throwable th) {
            // Any failure from pause is wrapped and dropped, so the observer does not throw.
            ResultKt.createFailure(th);
        }
    }
}
