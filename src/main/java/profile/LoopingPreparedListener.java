/*
 * Turns on looping for a media player as soon as it reports that it is prepared.
 */
package profile;

import android.media.MediaPlayer;

public final class LoopingPreparedListener implements MediaPlayer.OnPreparedListener {
	@Override
	public final void onPrepared(MediaPlayer mp) {
		mp.setLooping(true);
	}
}
