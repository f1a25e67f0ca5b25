/*
 * Calls the friends repository with the target id and the view model's nickname. It then either
 * passes the returned data and the call type to the navigator, or stores a mapped error message in
 * the view-model state.
 */
package profile

import app.solronix.navigation.ActiveCallRouteNavigator
import app.network.error.ErrorMapper
import kotlinx.coroutines.flow.update
import app.load.state.LoadState

internal class StartCallAction(
    private val viewModel: ProfileViewModel,
    private val targetId: String,
    private val onResult: ActiveCallRouteNavigator,
    private val isVideoCall: Boolean,
) {
    suspend operator fun invoke() {
        when (val result = viewModel.friendsRepository.updateFriendNickname(targetId, viewModel.nickname)) {
            // A Loading result does nothing: the call does not navigate and sets no error.
            LoadState.Loading -> Unit
            is LoadState.Success -> onResult(result.data, isVideoCall)
            is LoadState.Failure -> viewModel.state.update { it.copy(errorMessage = ErrorMapper.toMessage(result.error)) }
        }
    }
}
