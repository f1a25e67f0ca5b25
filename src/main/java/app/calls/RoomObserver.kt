/*
 * Collects events from one LiveKit room and writes them onto the shared call manager's connection
 * state, diagnostics and call-ended stream. Terminal events (disconnect, failed connect) cancel
 * the manager's jobs, set a final state, emit a call-ended record and release the room on the
 * manager's scope. Participant, track, speaker and quality changes only republish diagnostics.
 */
package app.calls

import kotlinx.coroutines.launch
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.Room
import java.util.concurrent.CancellationException

// Mirrors room events into the manager's state; events of a room that is no longer active are ignored.
class RoomObserver(
    private val manager: LiveKitCallManager,
    private val room: Room,
) {
    /**
     * Suspends until the event stream ends or the coroutine is cancelled.
     */
    suspend fun observe() {
        try {
            room.events.events.collect { event ->
                if (manager.room !== room) return@collect
                when (event) {
                    is RoomEvent.Connected -> {
                        manager.connectionState.value = CallConnectionState.CONNECTED
                        manager.publishDiagnostics()
                    }

                    is RoomEvent.Reconnected -> {
                        manager.connectionState.value = CallConnectionState.CONNECTED
                        // Counted before publishing so the published diagnostics include this
                        // reconnect.
                        manager.reconnectCount++
                        manager.publishDiagnostics()
                        // Reuses the video flag from current diagnostics so the call keeps its
                        // mode after reconnecting.
                        manager.updateRoom(room, manager.diagnostics.value.isVideo)
                    }

                    is RoomEvent.Reconnecting -> {
                        manager.connectionState.value = CallConnectionState.RECONNECTING
                    }

                    is RoomEvent.Disconnected -> {
                        manager.cancelJobs()
                        manager.connectionState.value = CallConnectionState.DISCONNECTED
                        // A close started by the manager itself emits no record; otherwise the
                        // reason name and error message are passed on, either possibly null.
                        if (!manager.isClosing) {
                            manager.callEnded.tryEmit(CallEndedInfo(event.reason?.name, event.error?.message, false))
                        }
                        // Launched rather than run inline, and the room identity is checked again,
                        // because the manager may hold a newer room by the time it runs.
                        manager.scope.launch { if (manager.room === room) manager.releaseRoom() }
                    }

                    is RoomEvent.FailedToConnect -> {
                        manager.cancelJobs()
                        val message = event.error.message ?: "Call failed to connect."
                        // Kept on the manager so the failure text can be read after the event.
                        manager.lastError = message
                        manager.connectionState.value = CallConnectionState.FAILED
                        manager.callEnded.tryEmit(CallEndedInfo("failed", message, false))
                        manager.scope.launch { if (manager.room === room) manager.releaseRoom() }
                    }

                    is RoomEvent.ParticipantConnected,
                    is RoomEvent.ParticipantDisconnected,
                    is RoomEvent.ParticipantNameChanged,
                    is RoomEvent.ParticipantStateChanged,
                    is RoomEvent.TrackSubscribed,
                    is RoomEvent.TrackUnsubscribed,
                    is RoomEvent.TrackPublished,
                    is RoomEvent.TrackUnpublished,
                    is RoomEvent.TrackMuted,
                    is RoomEvent.TrackUnmuted,
                    is RoomEvent.ActiveSpeakersChanged,
                    is RoomEvent.ConnectionQualityChanged -> manager.publishDiagnostics()
                    else -> Unit
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so cancellation stops the coroutine instead of being logged as a failure.
            throw e
        } catch (t: Throwable) {
            // Other failures end collection; connection state is left as it was.
            manager.logger.error("Room event stream failed", t)
        }
    }
}
