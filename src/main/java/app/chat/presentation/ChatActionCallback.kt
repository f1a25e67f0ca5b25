/*
 * Wraps one of three no-argument UI actions, chosen by kind, together with untyped fields that
 * each branch casts back to the type it needs. Kind 0 stores a message and clears the chat
 * selection, kind 1 sets the flag false and deletes a group, and any other kind sends an emoji.
 */
package app.chat.presentation

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.solronix.core.model.Message
import groups.GroupDetailViewModel
import kotlinx.coroutines.launch

internal class ChatActionCallback(
    private val target: Any?,
    private val arg: Any?,
    private val state: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                state.value = target as Message?
                (arg as ChatViewModel).setSelectedMessage(null)
            }

            1 -> {
                state.value = false
                val vm = target as GroupDetailViewModel
                val onDeleted = arg as () -> Unit
                // deleteGroup runs inside the view model's scope, and state is already false
                // before it starts.
                vm.viewModelScope.launch { vm.deleteGroup(onDeleted) }
            }

            else -> {
                val onEmoji = target as (String) -> Unit
                onEmoji(arg as String)
                state.value = false
            }
        }
    }
}
