/*
 * Coroutine block that switches the local participant's microphone on or off and returns the
 * Boolean result of setMicrophoneEnabled.
 */
package app.calls

import io.livekit.android.room.participant.LocalParticipant
import kotlinx.coroutines.CoroutineScope

class SetMicrophoneEnabledCoroutine(
    private val participant: LocalParticipant,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        return participant.setMicrophoneEnabled(enabled)
    }
}
