/*
 * Merges two preference streams into one UI state and routes each setting change either to the
 * facade or to the local preference store. The init block starts two coroutines: one keeps uiState
 * in step with the toggles and choices flows, and the other runs pushPrivacySettings once.
 * setToggle maps known keys to facade calls, sends any other key to prefs.setFlag, and turns
 * ordinary failures into a saveError message. Choices, clearing and reset go straight to prefs
 * with no error reporting.
 */
package app.settings

import app.preferences.ExpandedSettingsPreferences
import app.preferences.SettingsCenterPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class SettingsCenterViewModel(
    private val prefs: ExpandedSettingsPreferences,
    private val facade: SettingsCenterPreferences
) : ViewModel() {
    /**
     * Only this class writes the state; the page reads the read-only uiState view.
     */
    private val _state = MutableStateFlow(SettingsCenterState())
    val uiState: StateFlow<SettingsCenterState> = _state.asStateFlow()
    /**
     * A null value means no save error is pending; setToggle sets and clears it.
     */
    val saveError = MutableStateFlow<String?>(null)
    /** A message for the page to show (showMessage). */
    val message = MutableStateFlow<String?>(null)

    init {
        viewModelScope.launch {
            // combine emits only after both flows have produced a value, so until then uiState
            // keeps the default SettingsCenterState().
            combine(prefs.toggles, prefs.choices) { toggles, choices -> SettingsCenterState(toggles, choices) }
                .collect { _state.value = it }
        }
        viewModelScope.launch { facade.pushPrivacySettings() }
    }

    fun setToggle(key: String, value: Boolean) {
        viewModelScope.launch {
            // Cleared before each attempt, so a message from an earlier failed toggle does not
            // outlive a new try.
            saveError.value = null
            runCatching {
                // For example, "people.searchable.email" set to true calls updateSetting(key,
                // "discover_email", true), while an unlisted key such as "chats.other" falls
                // through to prefs.setFlag.
                when (key) {
                    "chats.typingIndicator" ->
                        facade.updateSetting(key, "typing_indicator", value)
                    "chats.enterToSend" -> facade.setEnterToSend(value)
                    "chats.linkPreviews" -> facade.setLinkPreviewsEnabled(value)
                    "chats.saveToGallery" -> facade.setSaveToGallery(value)
                    "people.searchable.username" ->
                        facade.updateSetting(key, "discover_id", value)
                    "people.searchable.email" ->
                        facade.updateSetting(key, "discover_email", value)
                    "people.searchable.phone" ->
                        facade.updateSetting(key, "discover_phone", value)
                    "network.wifiOnlyUploads" -> facade.setWifiOnlyUploads(value)
                    "network.dataSaver" -> facade.setDataSaver(value)
                    "ai.priorityRecommendations" ->
                        facade.updateSetting(key, "recommendations", value)
                    else -> prefs.setFlag(key, value)
                }
            }.onFailure { error ->
                // Only ordinary exceptions are reported; cancellation and errors propagate.
                if (error is CancellationException || error !is Exception) throw error
                saveError.value = "Could not save this setting. Check your connection and retry."
            }
        }
    }

    /** Reads the account-wide settings from the server again (the devices page's retry). */
    fun retrySync() {
        // Each call launches a new coroutine, so repeated taps can run several pushes at once.
        viewModelScope.launch { facade.pushPrivacySettings() }
    }

    fun setChoice(key: String, value: String) {
        // Unlike setToggle, there is no runCatching here, so a failure never reaches saveError.
        viewModelScope.launch { prefs.setChoice(key, value) }
    }

    fun clearValue(key: String) {
        viewModelScope.launch { prefs.setChoice(key, "") }
    }

    /** Returns a section's controls to their defaults; Preferences is the whole Settings Center store. */
    fun resetSelected(section: SettingsSection) {
        viewModelScope.launch { prefs.resetAll() }
    }
}

/** The Settings Center view model as PreferenceWriter names its store. */
typealias SettingsCenterStore = SettingsCenterViewModel
