package app.ui.platform

import android.os.Looper

object MainLooperInfo {
    const val DefaultValue = 0

    val mainThreadId: Long

    init {
        // Chooses the looper-based frame clock when a main looper exists, else the fallback.
        lazy {
            val hasMainLooper = Looper.getMainLooper() != null
            if (hasMainLooper) {
                LooperFrameClock
            } else {
                FallbackFrameClock
            }
        }
        // Falls back to -1 when reading the main looper's thread throws, for example when no main
        // looper exists.
        mainThreadId = try {
            Looper.getMainLooper().thread.id
        } catch (exception: Exception) {
            -1L
        }
    }
}
