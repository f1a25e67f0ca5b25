package app.settings

import kotlinx.coroutines.CoroutineScope

/**
 * Persists the captured auto-check flag. The scope argument is not used.
 */
class SetAutoCheckJob(val viewModel: AppUpdateViewModel, val boolean: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updatePreferences.setAutoCheckEnabled(this.boolean)
        return Unit
    }
}

/** The view model's update preferences and the save ReceiverFlagBindingC launches, under the names they are called by. */
internal val AppUpdateViewModel.updatePreferences get() = preferences
internal suspend fun setAutoCheckJob(viewModel: AppUpdateViewModel, enabled: Boolean) = kotlinx.coroutines.coroutineScope { SetAutoCheckJob(viewModel, enabled)(this) }
