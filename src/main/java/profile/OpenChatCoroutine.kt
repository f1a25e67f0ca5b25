/*
 * Loads a user through the profile repository and reports the outcome. Success passes the loaded
 * data to onChatOpened, failure puts a mapped message into uiState's errorMessage, and Loading
 * does nothing.
 */
package profile

import app.network.error.ErrorMapper
import callback.ChatOpenedCallback
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update
import app.load.state.LoadState

class OpenChatCoroutine(
    private val viewModel: ProfileViewModel,
    private val userId: String,
    private val onChatOpened: (String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    /**
     * Casts a ChatOpenedCallback to the function type; the completion argument is ignored.
     */
    constructor(viewModel: ProfileViewModel, userId: String, onChatOpened: ChatOpenedCallback, completion: Continuation<*>?) :
        this(viewModel, userId, onChatOpened as (String) -> Unit)

    /**
     * Implementing the suspend function type lets an instance be passed where a suspend
     * CoroutineScope block is expected.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val openChatResult = viewModel.profileRepository
            .loadUser(userId, viewModel.currentUserId)
        when (openChatResult) {
            is LoadState.Success ->
                onChatOpened(openChatResult.data)

            is LoadState.Failure -> viewModel.uiState.update {
                it.copy(errorMessage = ErrorMapper.toMessage(openChatResult.error))
            }

            LoadState.Loading -> Unit
        }
    }
}
