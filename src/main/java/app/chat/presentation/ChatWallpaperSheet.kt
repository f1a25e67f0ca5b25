package app.chat.presentation

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.edit
import app.preferences.ChatBackground
import app.preferences.SettingsPreferences
import app.preferences.settingsDataStore

// The chat background sheet (PermissionContent replays it through ChatComposablesKt) and the names its
// callers use. A picked photo (onFileSelected) is kept by no code, so the sheet offers the colours.

/** One row per wallpaper with its swatch; "Use default" drops this chat's own choice. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatWallpaperSheet(
    background: ChatBackground,
    visible: Boolean,
    onBackgroundSelected: (ChatBackground) -> Unit,
    onReset: () -> Unit,
    onFileSelected: (Uri?) -> Unit,
    onClose: () -> Unit,
) {
    if (!visible) return
    ModalBottomSheet(onClose) {
        Column(Modifier.padding(bottom = 24.dp)) {
            Text("Chat background", Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
            ChatBackground.entries.forEach { wallpaper ->
                Row(Modifier.fillMaxWidth().selectable(wallpaper == background, onClick = { onBackgroundSelected(wallpaper) })
                    .padding(horizontal = 16.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(wallpaper == background, null)
                    Box(Modifier.padding(horizontal = 12.dp).size(24.dp).clip(CircleShape)
                        .background(wallpaper.color?.let { Color(it) } ?: MaterialTheme.colorScheme.surface))
                    Text(wallpaper.label)
                }
            }
            TextButton(onReset, Modifier.padding(horizontal = 8.dp)) { Text("Use default") }
        }
    }
}

/** The chat overflow menu's rows. */
@Composable
fun ActionMenuItem(text: String, onClick: () -> Unit) = DropdownMenuItem({ Text(text) }, onClick)

/** Drops this chat's own background, so the app-wide one shows. */
suspend fun resetChatBackground(viewModel: ChatViewModel) {
    val owner = viewModel.settingsPreferences.session.userId() ?: return
    viewModel.settingsPreferences.context.settingsDataStore.edit {
        it.remove(SettingsPreferences.conversationBackgroundKey(viewModel.settingsPreferences, owner, viewModel.conversationId))
    }
}
