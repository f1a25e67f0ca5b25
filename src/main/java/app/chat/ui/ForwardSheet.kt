package app.chat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.chat.presentation.ForwardViewModel
import app.solronix.core.model.Message

/** Picks chats and contacts to forward [message] to; [onForwarded] gets the number of chats it reached. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ForwardSheet(message: Message, onDismiss: () -> Unit, onForwarded: (Int) -> Unit, viewModel: ForwardViewModel = hiltViewModel()) {
    val destinations by viewModel.destinations.collectAsState()
    val selected by viewModel.selectedDestinationsFlow.collectAsState()
    val sending by viewModel.isSendingFlow.collectAsState()
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Text("Forward to", Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
        LazyColumn(Modifier.heightIn(max = 420.dp)) {
            items(destinations, key = { it.key }) { destination ->
                ListItem(
                    headlineContent = { Text(destination.title) },
                    modifier = Modifier.clickable { viewModel.toggleSelection(destination.key) },
                    supportingContent = destination.subtitle?.let { { Text(it) } },
                    leadingContent = { Checkbox(destination in selected, { viewModel.toggleSelection(destination.key) }) },
                )
            }
        }
        Button(
            onClick = { viewModel.send(message, message.chatId, viewModel.currentSession(), selected.toList(), onForwarded) },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            enabled = selected.isNotEmpty() && !sending,
        ) { Text("Forward") }
    }
}
