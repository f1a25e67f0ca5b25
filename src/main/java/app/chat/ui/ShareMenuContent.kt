/*
 * Emits the share and media action chips into a FlowRow. Chips with a nullable callback are drawn
 * only when that callback is given, and isImage switches the save label and decides whether the
 * edit-copy and extract-text chips appear. The chip order is fixed by the order of the calls,
 * whichever callbacks are missing.
 */
package app.chat.ui

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Collections
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.LocationSearching
import androidx.compose.material.icons.filled.OpenInNew
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.TextFields

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.ShareMenuContent(
    onSendToChat: (() -> Unit)?,
    onFavorite: (() -> Unit)?,
    onOpenWith: () -> Unit,
    isImage: Boolean,
    onSaveMedia: () -> Unit,
    onShare: () -> Unit,
    onEditCopy: (() -> Unit)?,
    onLocate: (() -> Unit)?,
    onImagesVideos: (() -> Unit)?,
    onExtractText: () -> Unit
) {
    onSendToChat?.let { ChatActionChip(Icons.AutoMirrored.Filled.Send, it, "Send to chat") }
    onFavorite?.let { ChatActionChip(Icons.Filled.FavoriteBorder, it, "Favorite") }
    ChatActionChip(Icons.Filled.OpenInNew, onOpenWith, "Open with…")
    // The save chip is always shown; only its label depends on isImage.
    ChatActionChip(Icons.Filled.Save, onSaveMedia, if (isImage) "Save image" else "Save video")
    ChatActionChip(Icons.Filled.Share, onShare, "Share…")
    // Edit copy needs both isImage and a non-null onEditCopy, so a video never shows it even when
    // the callback is passed.
    if (isImage) {
        onEditCopy?.let { ChatActionChip(Icons.Filled.ContentCopy, it, "Edit copy") }
    }
    onLocate?.let { ChatActionChip(Icons.Filled.LocationSearching, it, "Locate in chat") }
    onImagesVideos?.let { ChatActionChip(Icons.Filled.Collections, it, "Images and videos") }
    // Text extraction is offered for images only, and its callback is not nullable, so every image
    // gets this chip.
    if (isImage) {
        ChatActionChip(Icons.Filled.TextFields, onExtractText, "Extract / translate text")
    }
}
