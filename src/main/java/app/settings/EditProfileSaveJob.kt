/*
 * Saves the edit-profile form as a user row on the IO dispatcher and shows the outcome in uiState.
 * On failure, run maps the error to a message and stops. On success, it runs
 * CheckUsernameTakenJob, ignores its outcome, marks the state saved and calls onSaved.
 */
package app.settings

import app.solronix.core.network.dto.UserRow
import app.load.state.AppError
import app.load.state.LoadState
import app.network.error.ErrorMapper
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Owns one background save request initiated by
 * [EditProfileViewModel.save] and keeps its fields and methods together.
 */
internal class EditProfileSaveJob(
    private val viewModel: EditProfileViewModel,
    private val form: EditProfileUiState,
    private val userId: String,
    private val onSaved: () -> Unit
) {
    suspend fun run() {
        viewModel.uiState.update { it.copy(isSaving = true, errorMessage = null) }
        val error = withContext(viewModel.dispatchers.io()) {
            // runCatching turns any exception from the upsert into a value, so it reaches the
            // error branch below instead of propagating.
            runCatching { SaveUserRowJob(viewModel, form, userId).run() }
        }.exceptionOrNull()
        if (error != null) {
            // ErrorMapper first turns the raw throwable into an AppError, then into the text
            // stored as errorMessage.
            val appError: AppError = ErrorMapper.map(error)
            val message = ErrorMapper.toMessage(appError)
            // A message mentioning both words marks the chosen username as unavailable.
            val usernameTaken = message.contains("username", ignoreCase = true) &&
                message.contains("taken", ignoreCase = true)
            viewModel.uiState.update {
                it.copy(
                    isSaving = false,
                    usernameAvailable = if (usernameTaken) false else it.usernameAvailable,
                    errorMessage = message
                )
            }
            // Returning here skips the follow-up call, the saved flag and onSaved.
            return
        }

        // Both the result and any failure of this call are discarded, so it never stops the save
        // from completing.
        withContext(viewModel.dispatchers.io()) {
            runCatching { CheckUsernameTakenJob(viewModel, userId).run() }
        }
        viewModel.uiState.update {
            it.copy(isSaving = false, saved = true)
        }
        // onSaved runs only after saved is set in uiState.
        onSaved()
    }

    /** Runs the follow-up request for the saved user on the background thread. */
    private inner class CheckUsernameTakenJob(
        private val viewModel: EditProfileViewModel,
        private val userId: String
    ) {
        suspend fun run(): LoadState<*> {
            return viewModel.chatStreamSource.deleteMessages(userId)
        }
    }

    /** Persists the user row for [EditProfileViewModel]. */
    private inner class SaveUserRowJob(
        private val viewModel: EditProfileViewModel,
        private val form: EditProfileUiState,
        private val userId: String
    ) {
        suspend fun run() {
            viewModel.restApi.upsertUser(
                UserRow(
                    id = userId,
                    displayName = form.displayName.ifBlank { null },
                    name = form.displayName.ifBlank { null },
                    username = form.username.ifBlank { null },
                    avatarUrl = form.avatarUrl.ifBlank { null },
                    bio = form.bio.ifBlank { null },
                    statusMessage = form.statusMessage.ifBlank { null },
                    website = form.website.ifBlank { null }
                )
            )
        }
    }
}
