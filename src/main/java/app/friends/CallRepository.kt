package app.friends

/** The call-history repository, under the name PeriodicSyncWorker uses (CallRepository.java is its compiled shape). */
interface CallRepository {
    /** Syncs the call history from the server. */
    suspend fun endCall()
}
