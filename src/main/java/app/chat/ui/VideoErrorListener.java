package app.chat.ui;

import android.media.MediaPlayer;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final E0.q0_2 $error$delegate;

    public VideoErrorListener(E0.q0_2 mutableState) {
        this.$error$delegate = mutableState;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        this.$error$delegate.setValue("Preview could not play this video. Try exporting again or choose another video.");
        return true;
    }
}
