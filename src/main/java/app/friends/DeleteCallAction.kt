/*
 * Removes the signed-in user from the call through the sync source, then deletes the call locally.
 * Without a session it throws before either step.
 */
package app.friends

internal class DeleteCallAction(
    private val repository: DefaultCallRepository,
    private val callId: String,
) {
    suspend fun execute() {
        val userId = repository.authRepository.observeSession().value?.userId
            ?: throw IllegalArgumentException("Please sign in again")
        val ids = callId.callIdSet()
        repository.syncSource.leaveCalls(userId, ids)
        repository.conversationDao.deleteCall(callId)
    }
}
