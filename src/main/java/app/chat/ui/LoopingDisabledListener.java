/*
 * Turns looping off on each MediaPlayer as soon as it is prepared, so playback stops after one
 * pass.
 */
package app.chat.ui;

import android.media.MediaPlayer;

public final class LoopingDisabledListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(false);
    }
}
