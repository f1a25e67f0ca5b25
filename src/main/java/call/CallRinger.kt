package call

import android.content.Context
import android.media.Ringtone
import android.media.RingtoneManager
import app.preferences.SettingsPreferences
import app.util.Logger

/** Rings the device's ringtone for an incoming call (AppComponent id 61). */
class CallRinger(private val context: Context, private val settings: SettingsPreferences, private val logger: Logger) {
    private var ringtone: Ringtone? = null

    /** Rings for a call from [callerName] until [stop]. */
    fun start(callerName: String?) {
        stop()
        ringtone = runCatching { RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)) }
            .onFailure { logger.warn("CallRinger", it.message) }.getOrNull()?.also { it.play() }
    }

    fun stop() {
        ringtone?.stop()
        ringtone = null
    }
}
