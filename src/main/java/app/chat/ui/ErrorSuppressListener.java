/*
 * Marks every MediaPlayer error as handled by returning true, so no completion callback follows.
 */
package app.chat.ui;

import android.media.MediaPlayer;

public final class ErrorSuppressListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return true;
    }
}
