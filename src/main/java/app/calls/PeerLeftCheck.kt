package app.calls

import kotlinx.coroutines.delay

// Ends the call if no participant is left after a short wait.
class PeerLeftCheck(private val manager: LiveKitCallManager) {
    suspend fun check() {
        // The three-second wait lets a briefly empty participant list recover.
        delay(3_000)
        // Skipped while closing or once no room is set.
        if (manager.participants.value.isEmpty() && !manager.isClosing && manager.room != null) {
            manager.cancelJobs()
            manager.connectionState.value = CallConnectionState.DISCONNECTED
            manager.callEnded.tryEmit(CallEndedInfo("peer_left", null, false))
            manager.releaseRoom()
        }
    }
}
