/*
 * Coroutine block that switches the local participant's camera on or off and returns the call's
 * Boolean result.
 */
package app.calls

import io.livekit.android.room.participant.LocalParticipant
import kotlinx.coroutines.CoroutineScope

class SetCameraEnabledCoroutine(
    private val participant: LocalParticipant,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        return participant.setCameraEnabled(enabled)
    }
}
