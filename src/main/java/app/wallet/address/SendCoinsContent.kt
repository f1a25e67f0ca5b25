package app.wallet.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import app.solronix.onboarding.ChangeListenerAdapter
import app.solronix.ui2.ContactItemLambda
import app.solronix.ui2.ListItemLambda

/** The send form under SendCoinsScreen's header: friend, amount and note, then a confirmation. */
@Composable
fun SendCoinsContent(viewModel: SendCoinsViewModel, state: State<SendCoinsUiState>, onSent: () -> Unit) {
    val ui = state.value
    // Top padding clears the header bar, whose padding SendCoinsScreen does not pass on.
    LazyColumn(contentPadding = PaddingValues(16.dp, 72.dp, 16.dp, 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (ui.friends.isEmpty()) item(content = SendCoinsLambdas.noFriendsMessage)
        // The friend rows: ContactItemLambda kind 1.
        items(ui.friends.size) { ContactItemLambda(ui.friends, viewModel, state, 1).invoke(this, it) }
        item { OutlinedTextField(ui.amountText, viewModel::onAmountChange, label = { Text("Amount") }, singleLine = true) }
        item { OutlinedTextField(ui.note, ChangeListenerAdapter(viewModel, 1), label = { Text("Note") }) }
        ui.error?.let { item { Text(it, color = MaterialTheme.colorScheme.error) } }
        item { Button(onClick = viewModel::showConfirmation, enabled = ui.selected != null && !ui.isSending, content = SendCoinsLambdas.sendButton) }
    }
    if (ui.showConfirm) {
        AlertDialog(
            // Leaving the dialog or its Cancel (the first-commit ListItemLambda kind 3: FindUserRef kind 1) closes it (resetState).
            onDismissRequest = ViewModelRefAction(viewModel),
            confirmButton = { TextButton(onClick = { viewModel.resetState(); viewModel.send(onSent) }, enabled = !ui.isSending, content = SendCoinsLambdas.sendButton) },
            dismissButton = ListItemLambda(viewModel, 3) as @Composable () -> Unit,
            title = SendCoinsLambdas.confirmTransferContent,
            text = { SendCoinsConfirmContent(ui.selected, state) },
        )
    }
}
