package app.contacts

import kotlin.coroutines.Continuation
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
        // A failed delete is ignored, and the override is still removed from the shown state.
        runCatching { viewModel.contactPhotoOverridesRepository.deleteMedia(contactId) }
        // Skip the update if the signed-in user changed meanwhile.
        if (ownerId != viewModel.authRepository.observeState().value?.userId) return
        viewModel.state.update { it.copy(photoOverrides = it.photoOverrides - contactId) }
    }
}
