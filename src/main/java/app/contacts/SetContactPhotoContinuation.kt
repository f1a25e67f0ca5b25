/*
 * Uploads a photo for a contact's mobile number and then reloads the list of photo overrides into
 * shared state. The savingPhoto flag is cleared after the upload, but only when contactId equals
 * the signed-in user's id.
 */
package app.contacts

import android.net.Uri
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal class SetContactPhotoContinuation(
    private val contactId: String,
    private val viewModel: ContactsViewModel,
    private val mobile: String,
    private val photoUri: Uri,
) {
    suspend fun run() {
        val state = viewModel.state
        // An upload that throws is treated the same as one that returns false.
        val result = runCatching {
            viewModel.contactPhotoOverridesRepository.uploadMedia(mobile, photoUri)
        }
        if (contactId != viewModel.authRepository.session.value?.userId) return
        state.update { current -> current.copy(savingPhoto = false) }
        if (!result.getOrDefault(false)) return
        // A failure while reading the uploads flow is ignored, so the existing overrides are kept.
        runCatching { viewModel.contactPhotoOverridesRepository.mediaUploadsFlow().first() }
            .onSuccess { media ->
                state.update { current -> current.copy(photoOverrides = media) }
            }
    }
}
