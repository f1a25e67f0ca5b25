/*
 * Saves the edited profile as one user row on the IO dispatcher and reports the outcome through
 * the view model's state. isSaving is raised and the old error cleared first, and both outcomes
 * lower it again. Success then calls onSuccess, while failure stores a readable message.
 */
package app.solronix.onboarding

import app.solronix.core.network.dto.UserRow
import app.network.error.ErrorMapper
import app.network.error.ErrorMapper.toMessage
import kotlinx.coroutines.withContext

internal class SaveProfileRunner(
    private val viewModel: OnboardingViewModel,
    private val profileState: OnboardingUiState,
    private val username: String,
    private val onSuccess: () -> Unit,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Lets the runner be passed wherever a suspending CoroutineScope block is expected; the scope
     * itself is not used.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.updateState { copy(isSaving = true, error = null) }
        withContext(viewModel.dispatchers.io) {
            runCatching {
                // The row id comes from the username argument, the username column from
                // profileState; blank fields such as "  " are sent as null.
                viewModel.restApi.upsertUser(
                    UserRow(
                        id = username,
                        name = profileState.displayName.ifBlank { null },
                        displayName = profileState.displayName.ifBlank { null },
                        username = profileState.username.ifBlank { null },
                        bio = profileState.bio.ifBlank { null },
                        avatarUrl = profileState.avatarUrl.ifBlank { null },
                    ),
                )
            }
        }.fold(
            onSuccess = { _ ->
                viewModel.updateState { copy(isSaving = false) }
                onSuccess()
            },
            onFailure = { error ->
                val message = toMessage(ErrorMapper.map(error))
                viewModel.updateState {
                    // A message like "Username is taken" sets usernameAvailable to false; any
                    // other message, such as a timeout, keeps the earlier value.
                    copy(
                        isSaving = false,
                        usernameAvailable = if (
                            message.contains("username", ignoreCase = true) &&
                            message.contains("taken", ignoreCase = true)
                        ) {
                            false
                        } else {
                            usernameAvailable
                        },
                        error = message,
                    )
                }
            },
        )
    }
}
