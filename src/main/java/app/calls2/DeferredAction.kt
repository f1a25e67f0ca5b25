package app.calls2

import androidx.lifecycle.viewModelScope
import app.preferences.ChatBackground
import app.settings.SetChatBackgroundCoroutine
import app.settings.SettingsViewModel
import kotlinx.coroutines.launch

/**
 * Shared no-argument callbacks by [kind]; kind 4 (an attach sheet choice, ModalSheetContent: made from the action and
 * the sheet's state) closes the sheet and runs the action, as ActionCallback's kind 4; kind 5 (appearance wallpaper row) stores [state] as the
 * chat background (SetChatBackgroundCoroutine).
 */
class DeferredAction(val kind: Int, val callback: Any?, val state: Any?) : () -> Unit {
    constructor(action: () -> Unit, sheet: androidx.compose.runtime.MutableState<Boolean>) : this(4, action, sheet)

    override fun invoke() {
        if (kind == 4) return ActionCallback(4, callback, state)()
        val vm = callback as SettingsViewModel
        vm.viewModelScope.launch { SetChatBackgroundCoroutine(vm, state as ChatBackground)() }
    }
}
