package app.chat.presentation

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.calls2.CallUiAction
import app.solronix.core.model.Message

/** The delete-for-everyone prompt: a message opens it on that one, null closes it. */
fun ChatViewModel.dismissDialog(message: Message?) {
    messageToDelete.value = message
}

/** Asks before a message is deleted for everyone; Delete runs CallUiAction kind 1. */
@Composable
fun ChatDeletePrompt(viewModel: ChatViewModel) {
    val message = viewModel.messageToDelete.collectAsState().value ?: return
    AlertDialog({ viewModel.dismissDialog(null) }, { TextButton({ CallUiAction(1, viewModel, message)() }) { Text("Delete") } },
        dismissButton = { TextButton({ viewModel.dismissDialog(null) }) { Text("Cancel") } },
        title = { Text("Delete for everyone?") }, text = { Text("The message is deleted for everyone in the chat.") })
}
