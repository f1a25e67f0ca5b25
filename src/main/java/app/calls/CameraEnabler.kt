/*
 * Turns on the camera of the given local participant when enable is called.
 */
package app.calls

import io.livekit.android.room.participant.LocalParticipant

class CameraEnabler(private val participant: LocalParticipant) {
    suspend fun enable() = participant.setCameraEnabled(true)
}
