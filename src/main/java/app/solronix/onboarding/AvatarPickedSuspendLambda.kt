/*
 * Marks the state as uploading, runs the upload on the view model's dispatcher group, then writes
 * the URL or an error back in a single state update.
 */
package app.solronix.onboarding

import android.net.Uri
import kotlinx.coroutines.withContext

/** Uploads the picked avatar and saves the resulting URL. */
class AvatarPickedSuspendLambda(private val viewModel: OnboardingViewModel, private val avatarUri: Uri, private val pathPrefix: String) {
    suspend fun run() {
        updateState { copy(isUploadingAvatar = true, error = null) }
        val url =
            withContext(viewModel.dispatchers.group) {
                AvatarUploadSuspendLambda(viewModel, avatarUri, pathPrefix).run()
            }
        // A null URL means the upload failed, so the previous avatarUrl stays and the retry
        // message is set.
        updateState {
            copy(
                avatarUrl = url ?: avatarUrl,
                isUploadingAvatar = false,
                error = if (url == null) "Could not upload photo. Please try again." else null,
            )
        }
    }

    /**
     * Retries compare-and-set so that changes made by other coroutines between the read and the
     * write are not lost.
     */
    private inline fun updateState(transform: OnboardingUiState.() -> OnboardingUiState) {
        while (true) {
            val s = viewModel.mutableState.value
            if (viewModel.mutableState.compareAndSet(s, s.transform())) break
        }
    }
}
