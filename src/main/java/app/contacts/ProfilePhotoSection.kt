/*
 * Shows a dialog for choosing, changing or removing a private photo for one user, with an avatar
 * preview beside the user's display name. Picking goes through the system visual media picker,
 * limited to images. A chosen Uri goes to onPick and the dialog then closes, while cancelling the
 * picker leaves the dialog open. While saving is true, every button is disabled and outside
 * dismissal is ignored. Removing calls onClear before onDismiss.
 */
package app.contacts

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.solronix.core.model.User
import app.solronix.ui.drawAvatar
object ProfilePhotoSection {

    @Composable
    fun Content(
        user: User,
        photoUrl: String?,
        saving: Boolean,
        onPick: (Uri) -> Unit,
        onClear: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        // The picker callback is only re-created when onPick changes.
        val onResult = remember(onPick) {
            { uri: Uri? ->
                if (uri != null) {
                    // The picker returns null when closed without a choice, so only a real
                    // selection reaches onPick. Closing the dialog comes after that hand-off.
                    onPick(uri)
                    onDismiss()
                }
            }
        }
        // The launcher is tied to onResult, so launching it from the confirm button routes the
        // picked image back through that callback.
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia(), onResult)
        // The dialog cannot be dismissed while a save is running.
        val onDismissRequest = remember(saving) { { if (!saving) onDismiss() } }
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = {
                TextButton(
                    onClick = { launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) },
                    enabled = !saving,
                ) {
                    Icon(Icons.Filled.Image, null)
                    // Wording follows whether a photo is set: a non-null photoUrl shows "Change
                    // photo" and null shows "Choose photo".
                    Text(
                        text = if (photoUrl != null) "Change photo" else "Choose photo",
                        modifier = Modifier.padding(start = 6.dp),
                    )
                }
            },
            dismissButton = {
                if (photoUrl != null) {
                    // With a photo set, the dismiss slot becomes a removal action. onClear runs
                    // first, then onDismiss closes the dialog.
                    TextButton(
                        onClick = {
                            onClear()
                            onDismiss()
                        },
                        enabled = !saving,
                    ) { Text("Remove photo") }
                } else {
                    // Without a photo there is nothing to remove, so this slot only closes the
                    // dialog.
                    TextButton(onClick = onDismiss, enabled = !saving) { Text("Cancel") }
                }
            },
            title = { Text("Private photo") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(14.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The preview uses photoUrl when set and otherwise falls back to
                        // user.displayName. drawAvatar receives it together with the display name.
                        val preview = photoUrl ?: user.displayName
                        drawAvatar(preview, user.displayName())
                        Column {
                            Text(user.displayName(), fontWeight = FontWeight.Bold)
                            Text(
                                "Only you can see this photo",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                    // The explanation names the user whose public avatar the private photo
                    // replaces.
                    val privacyNote = "Pick a photo to show instead of ${user.displayName()}'s public avatar. It stays private to this account on this device and never changes what anyone else sees."
                    Text(
                        privacyNote,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            },
        )
    }
}
