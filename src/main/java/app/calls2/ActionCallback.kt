package app.calls2

import androidx.lifecycle.viewModelScope
import app.preferences.ThemeMode
import app.settings.SettingsViewModel
import app.settings.setThemeMode
import kotlinx.coroutines.launch

/** Shared no-argument callbacks by [kind]; kind 5 (appearance theme radio) stores [state] as the theme. */
class ActionCallback(val kind: Int, val callback: Any?, val state: Any?) : () -> Unit {
    override fun invoke() {
        val vm = callback as SettingsViewModel
        vm.viewModelScope.launch { vm.setThemeMode(state as ThemeMode) }
    }
}
