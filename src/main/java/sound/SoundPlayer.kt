/*
 * Plays the default notification sound unless the preference, ringer mode or Do Not Disturb calls
 * for silence. Each playTone call launches a coroutine that runs these checks, throttles repeats,
 * then stops the previous tone before playing a new one. lastPlayedAt and ringtone are shared by
 * all calls.
 */
package sound

import android.app.NotificationManager
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.SystemClock
import android.content.Context
import app.preferences.SettingsPreferences
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SoundPlayer @Inject constructor(
    private val context: Context,
    private val settingsPreferences: SettingsPreferences
    ) {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later calls.
     * Main.immediate runs the work on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Zero means no tone has played yet, which turns off the throttle check.
     */
    private var lastPlayedAt = 0L
    private var ringtone: Ringtone? = null

    /**
     * Plays the notification tone. If [force] is true, the sound preference is not checked.
     */
    fun playTone(force: Boolean = false) {
        scope.launch {
            // first() reads the current preference value once. force skips this check, but the
            // ringer and interruption checks below still apply.
            if (!force && !settingsPreferences.soundEnabled.first()) return@launch

            // runCatching swallows any exception from system services or ringtone playback.
            runCatching {
                val audioManager = context.getSystemService(AudioManager::class.java) ?: return@runCatching
                val notificationManager = context.getSystemService(NotificationManager::class.java)
                if (audioManager.ringerMode != AudioManager.RINGER_MODE_NORMAL) return@runCatching
                if (notificationManager != null && notificationManager.currentInterruptionFilter != NotificationManager.INTERRUPTION_FILTER_ALL) return@runCatching

                // Ignore repeated requests within 800 ms of the last tone
                val now = SystemClock.elapsedRealtime()
                // With lastPlayedAt at 10000 and now at 10500, the 500 ms gap is under 800, so the
                // request is dropped.
                if (lastPlayedAt != 0L && now - lastPlayedAt < 800L) return@runCatching
                // The time is recorded before the ringtone lookup, so a null ringtone still starts
                // the throttle window.
                lastPlayedAt = now

                // Stops the earlier tone first, so two tones never overlap.
                ringtone?.stop()
                RingtoneManager.getRingtone(
                    context,
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                )?.let { tone ->
                    tone.setAudioAttributes(
                        AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build()
                    )
                    // The reference is kept so the next call can stop this tone.
                    ringtone = tone
                    tone.play()
                }
            }
        }
    }
}
