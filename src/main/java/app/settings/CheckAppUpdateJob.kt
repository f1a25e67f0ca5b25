package app.settings

import kotlinx.coroutines.flow.update

/**
 * Checks for an app update in the background for [SettingsViewModel] and owns
 * its state writes and helper logic.
 */
class CheckAppUpdateJob(
    private val viewModel: SettingsViewModel
) {
    suspend fun run() {
        val latestVersion = viewModel.updates.checkForUpdate(false)?.versionName
        viewModel.stateFlow.update { it.copy(latestVersion = latestVersion) }
    }
}
