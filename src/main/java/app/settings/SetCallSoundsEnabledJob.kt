/*
 * Captures a view model and a flag so that saving the call-sounds setting can run as a suspend
 * block taking a coroutine scope.
 */
package app.settings

import kotlinx.coroutines.CoroutineScope

class SetCallSoundsEnabledJob(val viewModel: SettingsViewModel, val boolean: Boolean) : suspend (CoroutineScope) -> Unit {
    /** The form SearchableToggleReference launches (the continuation is the launch's own). */
    constructor(viewModel: SettingsViewModel, boolean: Boolean, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, boolean)

    /**
     * Ignores the scope and writes the captured flag to the view model's settings preferences.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.settingsPreferences.setCallSoundsEnabled(this.boolean)
        return Unit
    }
}
