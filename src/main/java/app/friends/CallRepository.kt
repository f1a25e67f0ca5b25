package app.friends

import app.solronix.core.model.CallStatus

/** The call-history repository, under the name PeriodicSyncWorker uses (CallRepository.java is its compiled shape). */
interface CallRepository {
    /** Syncs the call history from the server. */
    suspend fun endCall()

    /** Ends the call's row on the server with [status] and its length in seconds. */
    suspend fun updateCallStatus(callId: String, status: CallStatus, durationSec: Long?)
}
