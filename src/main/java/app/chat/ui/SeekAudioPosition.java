/*
 * Seeks a voice player to a fraction of the total duration and mirrors the new position in the
 * player's position state.
 */
package app.chat.ui;

import android.media.MediaPlayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class SeekAudioPosition implements Function1 {
    public final long totalDurationMillis;
    public final VoicePlayer voicePlayer;

    public SeekAudioPosition(VoicePlayer voicePlayer, long totalDurationMillis) {
        this.voicePlayer = voicePlayer;
        this.totalDurationMillis = totalDurationMillis;
    }

    @Override
    public final Object invoke(Object fraction) {
        // The fraction scales totalDurationMillis, so 0.25 of 8000 ms gives 2000 ms; the cast to
        // long truncates any fractional milliseconds toward zero.
        long targetMillis = (long) (((Float) fraction).floatValue() * ((float) this.totalDurationMillis));
        VoicePlayer voicePlayer = this.voicePlayer;
        MediaPlayer mediaPlayer = voicePlayer.player;
        if (mediaPlayer != null) {
            // The lower bound is 0. The upper bound is the player's duration when it is positive,
            // so with a 4000 ms duration a 5000 ms target becomes 4000; otherwise the upper bound
            // is the target itself.
            long clampedMillis = kotlin.ranges.RangesKt.coerceIn(targetMillis, 0L, voicePlayer.duration() > 0 ? voicePlayer.duration() : targetMillis);
            try {
                // A failed seek is caught and dropped, and the position state below is still
                // updated to the clamped value.
                mediaPlayer.seekTo((int) clampedMillis);
                Unit unit = Unit.INSTANCE;
            } catch (Throwable th) {
                kotlin.ResultKt.createFailure(th);
            }
            voicePlayer.positionMillis.setValue(Long.valueOf(clampedMillis));
        }
        return Unit.INSTANCE;
    }
}
