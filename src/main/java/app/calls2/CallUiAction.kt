/*
 * Implements a no-argument callback whose behaviour is chosen by an integer kind, casting its two
 * captured values inside each branch. The branches reset call state, delete a chat message, launch
 * a pager delay, close a settings dialog, or store a string. Kinds 0 to 3 have their own branches,
 * and every other kind falls through to the string assignment.
 */
package app.calls2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.chat.presentation.ChatViewModel
import app.chat.presentation.dismissDialog
import app.chat.presentation.dismissMessageActions as clearSelection
import app.solronix.core.model.Message
import app.settings.SettingsUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CallUiAction(private val kind: Int, private val first: Any, private val second: Any) :
    () -> Any? {

    /**
     * Swaps the argument order so that the dialog state becomes first and the settings state
     * second, which is what kind 3 reads.
     */
    constructor(settingsState: MutableState<*>, dialogState: MutableState<*>) : this(
        3,
        dialogState,
        settingsState
    )

    override fun invoke(): Any? {
        if (kind == 0) {
            @Suppress("UNCHECKED_CAST")
            val baseOnClick = second as MutableState<Boolean>
            return Unit.also {
                baseOnClick.value = false
                (first as CallViewModel).resetCallState()
            }
        }
        if (kind == 1) {
            val messageToDelete = first as ChatViewModel
            val message = second as Message
            // The pending-delete state is cleared and a matching selection is dropped before the
            // delete coroutine starts. The dialog is dismissed without waiting for the delete to
            // finish.
            messageToDelete.messageToDelete.value = null
            if (messageToDelete.selectedMessage.value?.id == message.id) {
                messageToDelete.clearSelection()
            }
            messageToDelete.viewModelScope.launch {
                app.chat.presentation.deleteMessageCoroutine(
                    message,
                    messageToDelete
                )
            }
            messageToDelete.dismissDialog(null)
            return Unit
        }
        if (kind == 2) {
            (first as CoroutineScope).launch {
                app.chat.ui.progressDelaySuspend(second as androidx.compose.foundation.pager.PagerState)
            }
            return Unit
        }
        if (kind != 3) {
            @Suppress("UNCHECKED_CAST")
            (second as MutableState<String?>).value = first as String
            return Unit
        }
        @Suppress("UNCHECKED_CAST")
        val state3 = second as MutableState<SettingsUiState>
        // While a save is in progress, the dialog state is left unchanged.
        if (!state3.value.isSaving) {
            @Suppress("UNCHECKED_CAST")
            (first as MutableState<Boolean>).value = false
        }
        return Unit
    }
}
