package app.calls2

import androidx.lifecycle.viewModelScope
import app.preferences.ThemeMode
import app.settings.SettingsViewModel
import app.settings.setThemeMode
import kotlinx.coroutines.launch

/**
 * Shared no-argument callbacks by [kind]; kind 4 (an attach sheet choice, ModalSheetContent) closes the sheet [state]
 * and runs [callback]; kind 5 (appearance theme radio) stores [state] as the theme.
 */
class ActionCallback(val kind: Int, val callback: Any?, val state: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 4) {
            (state as androidx.compose.runtime.MutableState<Boolean>).value = false
            return (callback as () -> Unit)()
        }
        val vm = callback as SettingsViewModel
        vm.viewModelScope.launch { vm.setThemeMode(state as ThemeMode) }
    }
}
