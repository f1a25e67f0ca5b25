/*
 * Streams one user's stored profile into the edit-profile view model's state. Invoking the object
 * collects observeUser(userId) with EditProfileCollector. The collector merges each emitted user
 * into the state field by field and clears isLoading, keeping current values for null fields.
 * Emissions that arrive during a save are skipped.
 */
package app.settings

import app.solronix.core.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class EditProfileLoadProfile(
    val viewModel: EditProfileViewModel,
    val userId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.userRepository.observeUser(userId).collect(EditProfileCollector(viewModel))
    }

    class EditProfileCollector(
        val viewModel: EditProfileViewModel,
    ) : FlowCollector<User?> {
        override suspend fun emit(value: User?) {
            viewModel._state.update {
                if (it.isSaving) return@update it
                // A null user keeps every field and only sets isLoading to false.
                it.copy(displayName = value?.displayName ?: it.displayName, username = value?.username ?: it.username, bio = value?.bio ?: it.bio, statusMessage = value?.statusMessage ?: it.statusMessage, website = value?.website ?: it.website, avatarUrl = value?.avatarUrl ?: it.avatarUrl, phone = value?.phone ?: it.phone, email = value?.email ?: it.email, isLoading = false)
            }
        }
    }
}
