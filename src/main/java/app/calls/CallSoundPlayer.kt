package app.calls

import android.content.Context
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.media.ToneGenerator
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Previews a call sound through the platform's players: the incoming-call ringtone, or the ringback tone of an
 * outgoing call. A new pick stops the sound playing; PreviewSoundCoroutine stops it 2.5 s after it starts.
 */
class CallSoundPlayer(private val context: Context) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    val previewGeneration = AtomicLong()
    val generation get() = previewGeneration
    @Volatile var previewSound: NotificationKind? = null
    /** The running preview's stop timer; null while nothing plays. */
    var callJob: Job? = null
    private var ringtone: Ringtone? = null
    private var ringback: ToneGenerator? = null

    /** Stops what plays and starts a new preview of [sound], whose generation playPreview is then given. */
    fun startPreview(sound: NotificationKind) {
        stopPreview()
        previewGeneration.incrementAndGet()
        previewSound = sound
    }

    /** Plays [sound] unless another preview started after [generation]; PreviewSoundCoroutine stops it. */
    fun playPreview(generation: Long, sound: NotificationKind) {
        if (previewGeneration.get() != generation) return
        runCatching {
            if (sound == NotificationKind.OUTGOING) {
                ringback = ToneGenerator(AudioManager.STREAM_VOICE_CALL, 80).also { it.startTone(ToneGenerator.TONE_SUP_RINGTONE) }
            } else {
                ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))?.also { it.play() }
            }
        }
        callJob = scope.launch { PreviewSoundCoroutine(generation, this@CallSoundPlayer, sound)(this) }
    }

    fun stopPreview() {
        callJob?.cancel()
        callJob = null
        previewSound = null
        ringtone?.stop()
        ringtone = null
        ringback?.release()
        ringback = null
    }
}
