/*
 * Dispatches a two-argument callback by kind, casting the captured first and second values to what
 * that kind needs. Kind 0 handles confirming a rename prompt with the entered name and an optional
 * record. Any other kind renders the troubleshooting screen into the Composer passed as p1.
 */
package app.chat.presentation

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.settings.SettingsCenterViewModel
import kotlinx.coroutines.launch

private class ChatDialogLambda(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val name = p1 as String
                val record = p2 as String?
                val viewModel = first as ChatViewModel
                val state = second as MutableState<ChatViewModel.RenamePrompt?>
                // A blank or whitespace-only name starts no rename, but the prompt is still closed
                // on the next line.
                if (name.isNotBlank()) viewModel.viewModelScope.launch { viewModel.renameConversation(name, record) }
                state.value = null
            }
            else -> {
                val onBack = first as () -> Unit
                val viewModel = second as SettingsCenterViewModel
                app.solronix.friends.composeIn(p1 as androidx.compose.runtime.Composer) { TroubleshootingScreen(onBack, viewModel) }
            }
        }
    }
}
