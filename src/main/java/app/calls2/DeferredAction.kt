package app.calls2

import androidx.lifecycle.viewModelScope
import app.preferences.ChatBackground
import app.settings.SettingsViewModel
import kotlinx.coroutines.launch

/** Shared no-argument callbacks by [kind]; kind 5 (appearance wallpaper row) stores [state] as the chat background. */
class DeferredAction(val kind: Int, val callback: Any?, val state: Any?) : () -> Unit {
    override fun invoke() {
        val vm = callback as SettingsViewModel
        vm.viewModelScope.launch { vm.settingsPreferences.setChatBackground(state as ChatBackground) }
    }
}
