/*
 * Refreshes the account privacy settings as a coroutine. It marks the view model state as
 * refreshing and clears the old error, then calls fetchPrivacy, and always clears the refreshing
 * flag at the end.
 */
package app.settings

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class RefreshPrivacyCoroutine(private val viewModel: SettingsViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.stateFlow.update { current ->
            current.copy(
                privacyRefreshError = null,
                isPrivacyRefreshing = true
            )
        }
        try {
            viewModel.settingsPreferences.fetchPrivacy()
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            // Any other exception leaves the user a retry message instead of propagating.
            viewModel.stateFlow.update {
                it.copy(
                    privacyRefreshError =
                        "Could not load account privacy. Retry when connected."
                )
            }
        } finally {
            // Runs after success, failure or cancellation alike.
            viewModel.stateFlow.update { it.copy(isPrivacyRefreshing = false) }
        }
    }
}
