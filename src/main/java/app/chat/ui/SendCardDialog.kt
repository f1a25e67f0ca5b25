/*
 * Shows a confirmation dialog for sending a contact card to the chat, with an opt-in checkbox for
 * the phone number when the contact has a non-blank one. The checkbox state resets whenever a
 * different contact is passed in. Confirming builds the message body and its content description
 * from the same contact and phone choice and hands both to onConfirm, while cancelling or
 * dismissing calls onDismiss.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

/**
 * Send confirmation dialog. Shows the contact card and, when the contact
 * has a phone number, asks whether the number should be included.
 */
@Composable
fun SendCardDialog(
    contact: PickedContact,
    onDismiss: () -> Unit,
    onConfirm: (body: String, contentDescription: String) -> Unit,
) {
    val hasPhone = !contact.phone.isNullOrBlank()
    // Keyed on contact so a newly passed contact starts unchecked, which keeps the phone number
    // opt-in by default.
    var includePhone by remember(contact) { mutableStateOf(false) }

    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Send to this chat") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text(
                    "Send to this chat",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium,
                )
                Surface(
                    shape = RoundedCornerShape(16.dp),
                    color = MaterialTheme.colorScheme.surfaceVariant,
                ) {
                    // Passes both flags so the preview row gets the current phone choice as the
                    // checkbox changes.
                    ContactNameRow(contact, hasPhone, includePhone)
                }
                // The checkbox and hint appear only for a non-blank phone; otherwise includePhone
                // can never leave its initial false.
                if (hasPhone) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(
                            checked = includePhone,
                            onCheckedChange = { includePhone = it },
                        )
                        Text(
                            "Include phone number",
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                    Text(
                        "The recipient can save or call this number if you include it.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // Shown in every case, after the optional phone controls.
                Text(
                    "Review this card before sending. It cannot be unsent " +
                            "from a recipient's saved contacts.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        },
        confirmButton = {
            Button(
                onClick = {
                    onConfirm(
                        buildCardEnvelope(contact, if (hasPhone) includePhone else false),
                        buildCardContentDescription(contact, if (hasPhone) includePhone else false),
                    )
                },
                enabled = !contact.name.isBlank(),
            ) {
                // The button stays disabled while the contact name is blank, so onConfirm never
                // fires for a nameless card.
                Text("Send")
            }
        },
        dismissButton = {
            Button(onClick = onDismiss) {
                // Cancel uses the same callback as a back press or outside tap, so every close
                // path ends without sending.
                Text("Cancel")
            }
        },
    )
}
