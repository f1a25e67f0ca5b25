/*
 * Reports any MediaPlayer playback error by writing a fixed user message into a Compose error
 * state.
 */
package app.chat.ui;

import android.media.MediaPlayer;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final androidx.compose.runtime.MutableState $error$delegate;

    public VideoErrorListener(androidx.compose.runtime.MutableState mutableState) {
        this.$error$delegate = mutableState;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // completion listener.
        this.$error$delegate.setValue("Preview could not play this video. Try exporting again or choose another video.");
        return true;
    }
}
