/*
 * Plays one voice clip at a time from a source string through a single MediaPlayer and exposes
 * progress as Compose state for the UI to observe. togglePlayback uses the current source and
 * flags to decide whether to pause, resume or build a new player. The prepared, completion and
 * error callbacks then update those same flags. While a clip plays, a coroutine on the main scope
 * samples the position every 200 ms.
 */
package app.chat.ui

import android.media.AudioAttributes
import android.media.MediaPlayer
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class VoicePlayer {
    /**
     * SupervisorJob keeps one failed child from cancelling the scope, and Main.immediate keeps the
     * state writes on the main thread.
     */
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var pollingJob: Job? = null
    @JvmField
    var player: MediaPlayer? = null
    val currentSource = mutableStateOf<String?>(null)
    val isPlaying = mutableStateOf(false)
    val isPreparing = mutableStateOf(false)
    @JvmField
    val positionMillis = mutableStateOf(0L)
    val durationMillis = mutableStateOf(0L)
    val isCompleted = mutableStateOf(false)
    @JvmField
    val speed = mutableStateOf(1f)

    fun applySpeed(mp: MediaPlayer) {
        try {
            // Changing playback parameters can throw on some players or in some states; the
            // exception is swallowed so that a speed change never stops the toggle.
            mp.playbackParams = mp.playbackParams.setSpeed(speed.value)
        } catch (_: Throwable) {
        }
    }

    fun duration(): Long = durationMillis.value

    /**
     * Same source playing pauses it; same source paused resumes it; same source preparing is left
     * alone; anything else starts over.
     */
    fun togglePlayback(source: String?) {
        if (source.isNullOrBlank()) return
        val active = player

        if (currentSource.value == source && active != null && isPlaying.value) {
            try { active.pause() } catch (_: Throwable) {}
            isPlaying.value = false; cancelPolling(); return
        }

        // Reached for a paused clip: the player still exists, and release has not marked it
        // completed.
        if (currentSource.value == source && active != null && !isCompleted.value) {
            // Still preparing: the prepared listener starts playback.
            if (isPreparing.value) return
            // Resume from the paused position, re-apply speed.
            applySpeed(active)
            try { active.start() } catch (_: Throwable) {}
            isPlaying.value = true; isCompleted.value = false; cancelPolling()
            // Polling ends by itself once playback pauses or the player is cleared. If reading the
            // position throws, the last known value is kept.
            pollingJob = scope.launch { while (isActive && player != null && isPlaying.value) { positionMillis.value = runCatching { player!!.currentPosition.toLong() }.getOrDefault(positionMillis.value); delay(200) } }
            return
        }

        // Start from the beginning.
        stop(); isCompleted.value = false; isPreparing.value = true; positionMillis.value = 0L; durationMillis.value = 0L; currentSource.value = source
        val mediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
            mediaPlayer.setDataSource(source)
            mediaPlayer.setOnPreparedListener {
                durationMillis.value = runCatching { it.duration.toLong() }.getOrDefault(0L)
                positionMillis.value = 0L
                isPreparing.value = false
                applySpeed(it)
                runCatching { it.start() }.onSuccess {
                    isPlaying.value = true
                    pollingJob?.cancel()
                    pollingJob = scope.launch {
                        while (isActive && player != null && isPlaying.value) {
                            positionMillis.value = runCatching { player!!.currentPosition.toLong() }.getOrDefault(positionMillis.value)
                            delay(200)
                        }
                    }
                }.onFailure { release() }
            }
            mediaPlayer.setOnCompletionListener { release() }
            // Returning true marks the error handled, so MediaPlayer does not also call the
            // completion listener. release then resets the flags and marks the clip completed.
            mediaPlayer.setOnErrorListener { guardedMediaPlayer, _, _ -> runCatching { guardedMediaPlayer.release() }; if (player === guardedMediaPlayer) player = null; release(); true }
            player = mediaPlayer
            mediaPlayer.prepareAsync()
        } catch (_: Throwable) {
            // Reached when setup throws, for example from setDataSource on an unreadable source.
            // The half-built player is freed, and the state ends as completed and not preparing.
            runCatching { mediaPlayer.release() }; if (player === mediaPlayer) player = null; release()
        }
    }

    /**
     * Clears currentSource but leaves isCompleted as it was; it runs before every fresh start.
     */
    fun stop() {
        cancelPolling()
        runCatching { player?.stop() }
        runCatching { player?.release() }
        player = null
        isPlaying.value = false; isPreparing.value = false; currentSource.value = null
    }

    /**
     * Keeps currentSource but sets isCompleted, so the UI can still tell which clip just ended.
     * Because the player is null, the next toggle of that clip starts over from zero.
     */
    fun release() {
        cancelPolling()
        runCatching { player?.release() }
        player = null
        isPlaying.value = false; isPreparing.value = false; isCompleted.value = true
    }

    private fun cancelPolling() {
        pollingJob?.cancel()
        pollingJob = null
    }
}
