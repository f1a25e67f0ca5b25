/*
 * Lays out the signed-in QR screen as one vertically scrolling column: an intro line,
 * QrProfileCard, five action buttons and a note on what scanning does. Link sharing, copying and
 * image sharing run here or in helper actions, using the passed context, scope and snackbar.
 * Scanning, link opening and saving go back to the caller through onScanFriend, onOpenLink and
 * saveImageLauncher. The isSharing flag and its setter come from above, so ShareQrImageAction and
 * the Save button share one busy state.
 */
package app.feature.qr

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.Share
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.solronix.ui.PrimaryButton
import app.solronix.ui.SecondaryButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.window.Dimens.actionSpacing as ButtonSpacing
import app.ui.window.Dimens.screenHorizontalPadding as ScreenHorizontalPadding
import app.ui.window.Dimens.spacingXl as ScreenVerticalPadding
@Suppress("FunctionName", "ktlint:standard:function-naming")
@Composable
internal fun SignedInQrContent(
    ui: MyQrUi,
    viewModel: MyQrViewModel,
    saveImageLauncher: ManagedActivityResultLauncher<String, Uri?>,
    onScanFriend: () -> Unit,
    onOpenLink: (String) -> Unit,
    isSharing: Boolean,
    onSetSharing: (Boolean) -> Unit,
    snackbarHostState: SnackbarHostState,
    scope: CoroutineScope,
    context: Context,
) {
    val user = ui.user
    // Falls back to "Chatter User" when there is no user or no display name, so both the card and
    // the share subject always have text.
    val displayName = user?.displayName ?: "Chatter User"
    // May be null; QrProfileCard then omits the handle row.
    val userId = user?.username

    // verticalScroll keeps every button reachable on short screens; the horizontal-padding
    // dimension also serves as the gap between this column's children.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = ScreenHorizontalPadding, vertical = ScreenVerticalPadding),
        verticalArrangement = Arrangement.spacedBy(ScreenHorizontalPadding),
    ) {
        // Instructional text
        Text(
            text = "Let friends scan this code to find your Chatter profile.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )

        // QR profile card: avatar + name + id + QR code
        QrProfileCard(state = ui, displayName = displayName, userId = userId)

        // The buttons use the tighter ButtonSpacing gap. The Save button passes "profile-qr.png"
        // as the launcher input and is disabled while isSharing is true, so saving cannot start
        // while a share image is being prepared.
        Column(
            verticalArrangement = Arrangement.spacedBy(ButtonSpacing),
        ) {
            // Share Profile button → opens system share sheet with the profile link
            PrimaryButton(
                text = "Share Profile",
                onClick = {
                    val shareIntent =
                        Intent(Intent.ACTION_SEND).apply {
                            // Plain-text share: the display name is the subject and the profile
                            // URL is the body, so receivers that ignore the subject still get the
                            // link.
                            type = "text/plain"
                            putExtra(Intent.EXTRA_SUBJECT, displayName)
                            putExtra(Intent.EXTRA_TEXT, ui.profileUrl)
                        }
                    try {
                        context.startActivity(Intent.createChooser(shareIntent, "Share profile"))
                    } catch (err: ActivityNotFoundException) {
                        // If no activity can handle the chooser, the URL is handed to onOpenLink
                        // instead, so the click still leads somewhere rather than throwing out of
                        // the handler.
                        onOpenLink(ui.profileUrl)
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                icon = Icons.Filled.Share,
            )

            // Copy Link button → copies the profile link to the clipboard
            SecondaryButton(
                text = "Copy Link",
                onClick = CopyProfileLinkAction(ui, context, scope, snackbarHostState) as () -> Unit,
                modifier = Modifier.fillMaxWidth(),
                icon = Icons.Filled.ContentCopy,
            )

            // Share QR Image button → generates QR image, shares as PNG
            ShareQrImageAction(
                profileUrl = ui.profileUrl,
                viewModel = viewModel,
                context = context,
                onSetSharing = onSetSharing,
                snackbarHostState = snackbarHostState,
                scope = scope,
                isSharing = isSharing,
            )

            // Save QR Image button
            SecondaryButton(
                text = "Save QR Image",
                onClick = { saveImageLauncher.launch("profile-qr.png") },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isSharing,
                icon = Icons.Filled.Download,
            )

            // Scan Friend's QR button
            SecondaryButton(
                text = "Scan Friend's QR",
                onClick = onScanFriend,
                modifier = Modifier.fillMaxWidth(),
                icon = Icons.Filled.QrCodeScanner,
            )
        }

        // Safety disclaimer
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Decorative icon: a null contentDescription leaves screen readers with the text
            // alone.
            Icon(
                imageVector = Icons.Filled.PersonAdd,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
            )
            // This 4.dp spacer plus the text's 12.dp start padding make a 16.dp gap between the
            // icon and the note.
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = "Scanning a profile never automatically sends a friend request, joins a group, or transfers money.",
                modifier = Modifier.padding(start = 12.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
