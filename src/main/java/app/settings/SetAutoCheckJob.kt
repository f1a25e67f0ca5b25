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
