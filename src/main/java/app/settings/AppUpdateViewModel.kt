/*
 * Holds the update-settings screen state in a single StateFlow. On creation it records the
 * installed version, mirrors the stored auto-check preference into the state for the life of the
 * view model, and starts a first check. refresh runs the check off the main thread and maps each
 * UpdateResult to a phase.
 */
package app.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.update.UpdateChecker
import app.update.UpdatePreferences
import app.update.UpdateResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppUpdateViewModel(
    private val updateChecker: UpdateChecker,
    internal val preferences: UpdatePreferences,
) : ViewModel() {

    private val uiState = MutableStateFlow(AppUpdateUiState())
    val state: StateFlow<AppUpdateUiState> = uiState.asStateFlow()

    private var refreshJob: Job? = null

    init {
        val installed = updateChecker.getInstalledVersion()
        uiState.update {
            it.copy(
                installedVersionName = installed.versionName,
                installedVersionCode = installed.versionCode,
            )
        }
        viewModelScope.launch {
            preferences.autoCheckFlow.collect { autoCheck ->
                uiState.update { it.copy(autoCheck = autoCheck) }
            }
        }
        refresh()
    }

    fun refresh() {
        // While a check is still running, further calls return at once, so repeated taps never
        // start parallel checks; a finished or cancelled job lets a new one start.
        if (refreshJob?.isActive == true) return
        refreshJob = viewModelScope.launch {
            uiState.update {
                // Clearing available and message here means a previous result is never shown
                // alongside CHECKING.
                it.copy(phase = UpdatePhase.CHECKING, available = null, message = null)
            }
            val result = withContext(Dispatchers.IO) {
                updateChecker.checkForUpdate(includePrerelease = true)
            }
            when (result) {
                is UpdateResult.Available -> uiState.update {
                    it.copy(phase = UpdatePhase.AVAILABLE, available = result.update)
                }
                is UpdateResult.UpToDate -> uiState.update {
                    it.copy(phase = UpdatePhase.UP_TO_DATE, available = null)
                }
                is UpdateResult.Failed -> uiState.update {
                    // Only a failure sets message; the other outcomes keep the null set by the
                    // reset above.
                    it.copy(phase = UpdatePhase.ERROR, available = null, message = result.reason)
                }
            }
        }
    }

    /** Stores the auto-check switch; the state follows through autoCheckFlow. */
    fun setAutoCheck(enabled: Boolean) {
        ReceiverFlagBindingC(this)(enabled)
    }
}
