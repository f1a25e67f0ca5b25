/*
 * Runs one of several UI effects, chosen by an integer kind, as a no-argument action. Either
 * constructor stores kind, target and payload, and invoke casts the two objects to the types that
 * kind expects, so a wrong type fails with a ClassCastException only when the action runs.
 */
package app.chat.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import app.solronix.core.model.Message
import app.solronix.core.model.MessageRequest
import app.solronix.ui2.buildEditRoute
import app.settings.SettingsViewModel
import app.settings.deleteAccount
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChatActionThunk : Function0<Unit> {

    private val kind: Int
    private val target: Any
    private val payload: Any

    private var invokeLogic: () -> Unit = {
        when (kind) {
            0 -> {
                (target as MutableState<Boolean>).value = false
                (payload as MutableState<String>).value = ""
            }
            1 -> {
                (target as MutableState<Boolean>).value = false
                (payload as () -> Unit)()
            }
            2 -> (target as ClipboardManager).setText(AnnotatedString(payload as String))
            3 -> (target as (Message) -> Unit).invoke(payload as Message)
            4 -> {
                (target as MutableState<Boolean>).value = false
                (payload as (String) -> Unit).invoke(buildEditRoute("event"))
            }
            5 -> {
                // The password is read when the action runs, so it holds the text typed up to the
                // tap.
                val password = (target as MutableState<String>).value
                val viewModel = payload as SettingsViewModel
                // isDeletingAccount (what the confirm button and its label read, and deleteAccount
                // clears) is set before the coroutine starts, so it is already true when
                // deleteAccount begins.
                viewModel.stateFlow.update { it.copy(isDeletingAccount = true) }
                viewModel.viewModelScope.launch {
                    viewModel.deleteAccount(password)
                }
            }
            else -> {
                // Any kind outside 0 to 5, such as 6 or -1, lands here.
                payload as MessageRequest
                (target as SettingsViewModel).updateSetting(payload.id, "accept")
            }
        }
    }

    constructor(kind: Int, target: Any, payload: Any) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    /**
     * Same fields in reverse order: ChatActionThunk("", flag, 0) behaves like ChatActionThunk(0,
     * flag, "").
     */
    constructor(payload: Any, target: MutableState<*>, kind: Int) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    override fun invoke() {
        invokeLogic.invoke()
    }
}
