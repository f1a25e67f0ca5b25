/*
 * Clears call history for the signed-in user; throws if nobody is signed in.
 */
package app.friends

import kotlinx.coroutines.flow.first

internal class CallHistoryClearContinuation(private val repository: DefaultCallRepository) {
    suspend operator fun invoke() {
        val userId = repository.authRepository.observeState().value?.userId
            ?: throw IllegalArgumentException("Please sign in again")
        // Ids are snapshotted from the first emission before clearHistory wipes the rows they come
        // from.
        val ids = repository.callDao.observeAll().first().map { it.sessionId }.toSet()
        repository.historyStore.clearSet(userId, ids)
        repository.callDao.clearHistory()
    }
}
