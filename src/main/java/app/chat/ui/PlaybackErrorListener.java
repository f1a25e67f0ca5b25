/*
 * Releases the VoicePlayer when the MediaPlayer this listener was built for reports an error, as
 * long as the holder still owns that player.
 */
package app.chat.ui;

import android.media.MediaPlayer;

public final class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
    public final VoicePlayer holder;
    public final MediaPlayer player;

    public PlaybackErrorListener(VoicePlayer voicePlayer, MediaPlayer mediaPlayer) {
        this.holder = voicePlayer;
        this.player = mediaPlayer;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        VoicePlayer voicePlayer = this.holder;
        // The comparison uses the player captured at construction, not the callback argument, so a
        // replaced player's late error leaves the current one alone.
        if (voicePlayer.player == this.player) {
            voicePlayer.release();
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // completion listener.
        return true;
    }
}
