/*
 * On playback completion, marks the VoicePlayer as not playing, moves its position to the full
 * duration and stops position polling.
 */
package app.chat.ui;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VoicePlayer holder;

    public PlaybackCompletionListener(VoicePlayer voicePlayer) {
        this.holder = voicePlayer;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        VoicePlayer voicePlayer = this.holder;
        // A player that finished after the holder moved on to another one fails this identity
        // check and is ignored.
        if (voicePlayer.player == mp) {
            voicePlayer.setPlaying(false);
            Long duration = voicePlayer.getDurationMillis();
            voicePlayer.positionMillis.setValue(duration);
            voicePlayer.cancelPolling();
        }
    }
}
