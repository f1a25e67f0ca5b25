package app.chat.ui

import android.media.MediaPlayer

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Prepared callback of the voice player: ignored unless [owner] still holds this player;
// otherwise clears the preparing flag, records the duration, applies the speed, starts
// playback and restarts the position polling.
class PlayerPreparedListener(private val owner: VoicePlayer) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        // Identity check: a prepared callback from a player that the owner has since replaced is
        // dropped.
        if (owner.player !== mp) return
        owner.isPreparing.value = false
        owner.durationMillis.value = runCatching { mp.duration.toLong().coerceAtLeast(0L) }.getOrDefault(0L)
        owner.applySpeed(mp)
        runCatching { mp.start() }
        owner.setPlaying(true)
        // The previous polling job is cancelled first, so only one loop updates progress.
        owner.cancelPolling()
        owner.pollingJob = owner.scope.launch {
            while (true) {
                delay(PollIntervalMillis)
                // The loop stops once the owner switches players or playback stops.
                if (owner.player !== mp) break
                val stillPlaying = runCatching { mp.isPlaying }.getOrDefault(false)
                if (!stillPlaying) break
                val position = runCatching { mp.currentPosition.toLong() }.getOrDefault(0L)
                val duration = owner.durationMillis.value
                // With position 1500 and duration 3000 the progress is 0.5. A zero duration gives
                // 0 instead of dividing by zero.
                owner.progress.value = if (duration > 0) (position / duration.toFloat()).coerceIn(0f, 1f) else 0f
            }
        }
    }
}
