/*
 * Renders a chat item's actions as a modal bottom sheet of icon-and-label chips. ChatActionSheet
 * opens the sheet and hands its callbacks to ShareMenuContent inside a FlowRow, and
 * ShareMenuContent draws each action with ChatActionChip. Nullable callbacks are passed on
 * unchanged, so ShareMenuContent can leave out the chips they belong to.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

@Composable
fun ChatActionChip(icon: ImageVector, onClick: () -> Unit, label: String) {
    // Width is held between 100dp and 180dp with a 76dp minimum height, so chips wrapping in a
    // flow row stay a similar size; the padding comes after widthIn and so sits inside those
    // bounds.
    FilledTonalButton(
        onClick = onClick,
        modifier = Modifier
            .widthIn(min = 100.dp, max = 180.dp)
            .padding(4.dp)
            .heightIn(min = 76.dp),
        contentPadding = PaddingValues(12.dp)
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // No content description is given because the label drawn below the icon already names
            // the action.
            Icon(imageVector = icon, contentDescription = null)
            Text(text = label, style = MaterialTheme.typography.labelMedium)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun ChatActionSheet(
    isOwn: Boolean,
    onDismiss: () -> Unit,
    onSave: () -> Unit,
    onShare: () -> Unit,
    onOpen: () -> Unit,
    onExtract: () -> Unit,
    onReply: (() -> Unit)?,
    onForward: (() -> Unit)?,
    onDelete: (() -> Unit)?,
    onEdit: (() -> Unit)?,
    onPin: (() -> Unit)?
) {
    // skipPartiallyExpanded = true makes the sheet open fully expanded rather than stopping at a
    // half-height state first.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ) {
        // ShareMenuContent is declared on FlowRowScope, so it can only be called inside a FlowRow
        // like this one, which wraps its chips onto new lines.
        FlowRow {
            ShareMenuContent(
                onSendToChat = onReply,
                onFavorite = onForward,
                onOpenWith = onOpen,
                isImage = isOwn,
                onSaveMedia = onSave,
                onShare = onShare,
                onEditCopy = onDelete,
                onLocate = onEdit,
                onImagesVideos = onPin,
                onExtractText = onExtract
            )
        }
    }
}
