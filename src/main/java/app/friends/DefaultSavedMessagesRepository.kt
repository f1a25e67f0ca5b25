/*
 * Holds the saved-message list in a state flow, hands observers a read-only view, and empties the
 * list whenever the session's user id changes. The init collector compares each distinct id with
 * lastUserId. lastUserId is seeded from the session at construction, so the flow's replay of the
 * current id does not clear the list. Saves and deletes run on the IO dispatcher.
 */
package app.friends

import app.dispatch.Dispatchers
import app.solronix.core.model.SavedMessage
import app.load.state.AppError
import app.load.state.LoadState
import app.network.error.ErrorMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.solronix.core.network.rest.SupabaseRestApi
import java.util.concurrent.CancellationException

/**
 * Repository of saved messages; the cached list is cleared whenever the signed-in account changes.
 */
class DefaultSavedMessagesRepository(
    internal val restApi: SupabaseRestApi,
    private val authRepository: AuthRepository,
    private val dispatchers: Dispatchers,
    scope: CoroutineScope,
) : SavedMessageStore {

    internal val messagesState = MutableStateFlow<List<SavedMessage>>(emptyList())
    private val messages = messagesState.asStateFlow()
    private var lastUserId: String? = authRepository.observeSession().value?.userId

    init {
        scope.launch {
            authRepository.observeSession()
                .map { it?.userId }
                .distinctUntilChanged()
                .collect { userId ->
                    if (userId != lastUserId) {
                        messagesState.value = emptyList()
                    }
                    lastUserId = userId
                }
        }
    }

    /**
     * Yields a blank id when no session exists, which deleteSaved rejects before sending any
     * request.
     */
    internal fun currentAccountId(): String = authRepository.observeSession().value?.userId.orEmpty()

    override fun observeSaved(): StateFlow<List<SavedMessage>> = messages

    override suspend fun saveMessage(message: SavedMessage): LoadState<Unit> = withContext(dispatchers.io()) {
        // A message whose id is already in the list counts as saved and triggers no further call.
        if (messagesState.value.any { it.id == message.id }) {
            LoadState.Success(Unit)
        } else {
            saveMessageContinuation(message)
        }
    }

    override suspend fun deleteSaved(messageId: String): LoadState<Unit> = withContext(dispatchers.io()) {
        // Captured before the request so that the comparison afterwards can detect a switch.
        val accountId = currentAccountId()
        if (accountId.isBlank()) {
            return@withContext LoadState.Failure(AppError.ValidationError())
        }
        try {
            restApi.deleteSavedMessage(messageId)
            // The account may have switched while the request was in flight.
            if (accountId != currentAccountId()) {
                return@withContext LoadState.Failure(AppError.ValidationError("Account changed"))
            }
            // Only reached when the account is unchanged, so a list already cleared for a new
            // account is left alone; every entry with that id is dropped.
            messagesState.value = messagesState.value.filter { it.id != messageId }
            LoadState.Success(Unit)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            LoadState.Failure(ErrorMapper.map(error))
        }
    }

    override suspend fun clearSaved(): LoadState<Unit> = withContext(dispatchers.io()) {
        refreshSavedMessagesContinuation()
    }
}
