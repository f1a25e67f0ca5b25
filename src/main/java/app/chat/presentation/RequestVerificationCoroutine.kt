/*
 * Sends a verification request through the view model's api, then posts a success or failure
 * notice. The notice is posted only if the signed-in user id still equals pendingKey. The saving
 * flag is cleared in finally, so it is reset after success, failure and cancellation alike.
 */
package app.chat.presentation

import java.util.concurrent.CancellationException

internal class RequestVerificationCoroutine(private val viewModel: AttachmentBrowserViewModel, private val organization: String, private val contactEmail: String, private val userId: String, private val pendingKey: String) {
    suspend fun run() {
        try {
            viewModel.api.requestVerification(this.organization, this.contactEmail, this.userId)
            val currentUserId: String? = viewModel.authRepository.observeState().value?.userId
            // If the signed-in user changed while the request ran, verificationNotice is left
            // untouched.
            if (this.pendingKey == currentUserId) {
                viewModel.verificationNotice.value = "Request submitted. Your organization must be verified before appearing in the directory."
            }
        } catch (exception: Exception) {
            // Cancellation must keep propagating
            if (exception is CancellationException) {
                throw exception
            }
            // The user id is read again after the failure, and the same check decides whether the
            // failure notice is posted.
            val currentUserId2 = viewModel.authRepository.observeState().value?.userId
            if (this.pendingKey == currentUserId2) {
                viewModel.verificationNotice.value = "Couldn't submit. Check the organization and HTTPS website. Approved accounts cannot resubmit."
            }
        } finally {
            viewModel.isSaving.value = false
        }
    }
}
