package app.sounds

import app.calls.NotificationKind
import app.settings.SettingsViewModel
import kotlinx.coroutines.launch

/** Plays the message tone once, even with message sounds off; the ringer mode and Do Not Disturb still hold (the page passes kind 2). */
internal class PreviewMessageSound(private val viewModel: SettingsViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.messageSoundPlayer.playTone(force = true)
}

/** Previews the outgoing ringback for 2.5 s, as ActionHandler previews the ringtone: only when no preview runs. */
internal class PreviewRingback(private val viewModel: SettingsViewModel) : () -> Unit {
    override fun invoke() {
        val callSound = viewModel.callSound
        if (callSound.callJob == null) {
            callSound.startPreview(NotificationKind.OUTGOING)
            val generation = callSound.generation.get()
            callSound.scope.launch { callSound.playPreview(generation, NotificationKind.OUTGOING) }
        }
    }
}
