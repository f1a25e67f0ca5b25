package app.contacts

import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Removes the photo [ownerId] set for [contactId] (ContactsViewModel.clearContactPhoto's coroutine, ScreenAction kind 4's). */
class ClearContactPhotoAction(
    private val ownerId: String?,
    private val viewModel: ContactsViewModel,
    private val contactId: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A failed delete leaves the override in the shown state; cancellation is passed on.
        val result = runCatching { viewModel.contactPhotoOverridesRepository.deleteMedia(contactId) }
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it else return }
        // Skip the update if the signed-in user changed meanwhile.
        if (ownerId != viewModel.authRepository.observeState().value?.userId) return
        viewModel.state.update { it.copy(photoOverrides = it.photoOverrides - contactId) }
    }
}
