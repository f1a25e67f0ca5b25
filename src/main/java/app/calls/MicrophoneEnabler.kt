/*
 * Turns on the microphone of the given local participant when enable is called.
 */
package app.calls

import io.livekit.android.room.participant.LocalParticipant

class MicrophoneEnabler(private val participant: LocalParticipant) {
    suspend fun enable() = participant.setMicrophoneEnabled(true)
}
