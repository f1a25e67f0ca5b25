/*
 * Holds a view model and a flag so the auto-download save can run as a suspend block that takes a
 * coroutine scope.
 */
package app.settings

import kotlinx.coroutines.CoroutineScope

class SetAutoDownloadEnabledJob(val viewModel: SettingsViewModel, val boolean: Boolean) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument goes unused, and the save runs in the calling coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.settingsPreferences.setAutoDownloadEnabled(this.boolean)
        return Unit
    }
}

/** The auto-download save as ViewModelToggleAdapter calls it. */
internal suspend fun SettingsViewModel.setAutoDownloadEnabled(enabled: Boolean) = kotlinx.coroutines.coroutineScope { SetAutoDownloadEnabledJob(this@setAutoDownloadEnabled, enabled)(this) }
