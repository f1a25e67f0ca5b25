/*
 * A suspend block that saves the call-vibration setting through the view model's settings
 * preferences, launched as a coroutine body.
 */
package app.settings

import app.preferences.SetCallVibrationEnabled
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CallVibrationSaveCoroutine(
    private val viewModel: SettingsViewModel,
    private val enabled: Boolean
) : suspend (CoroutineScope) -> Unit {
    /** The launch block form KeepHistoryToggleReference hands viewModelScope (the continuation is the launch's own). */
    constructor(viewModel: SettingsViewModel, enabled: Boolean, completion: Continuation<*>?) : this(viewModel, enabled)

    /**
     * The scope argument is not used; invoking the block only delegates to run.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.settingsPreferences.setCallVibrationEnabled(enabled)
    }
}
