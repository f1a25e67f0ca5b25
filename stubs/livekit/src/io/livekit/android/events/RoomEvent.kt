// Stand-in for the LiveKit SDK's room events (its WebRTC isn't served here): the events the app reads.
package io.livekit.android.events

import io.livekit.android.room.Room
import io.livekit.android.room.participant.RemoteParticipant
import kotlinx.coroutines.flow.MutableSharedFlow

class EventListenable<T> {
    val events = MutableSharedFlow<T>(extraBufferCapacity = 64)
}

sealed class RoomEvent(val room: Room) {
    class Connected(room: Room) : RoomEvent(room)
    class Reconnecting(room: Room) : RoomEvent(room)
    class Reconnected(room: Room) : RoomEvent(room)
    class Disconnected(room: Room, val error: Exception?, val reason: DisconnectReason?) : RoomEvent(room)
    class FailedToConnect(room: Room, val error: Throwable) : RoomEvent(room)
    class ParticipantConnected(room: Room, val participant: RemoteParticipant) : RoomEvent(room)
    class ParticipantDisconnected(room: Room, val participant: RemoteParticipant) : RoomEvent(room)
    /**
     * From here down, the events carry only the room; LiveKit's also name the participant, track,
     * publication or speakers concerned.
     */
    class ParticipantNameChanged(room: Room) : RoomEvent(room)
    class ParticipantStateChanged(room: Room) : RoomEvent(room)
    class TrackSubscribed(room: Room) : RoomEvent(room)
    class TrackUnsubscribed(room: Room) : RoomEvent(room)
    class TrackPublished(room: Room) : RoomEvent(room)
    class TrackUnpublished(room: Room) : RoomEvent(room)
    class TrackMuted(room: Room) : RoomEvent(room)
    class TrackUnmuted(room: Room) : RoomEvent(room)
    class ActiveSpeakersChanged(room: Room) : RoomEvent(room)
    class ConnectionQualityChanged(room: Room) : RoomEvent(room)
}
