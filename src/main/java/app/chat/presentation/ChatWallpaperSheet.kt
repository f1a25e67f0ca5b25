/*
 * Builds the chat overflow menu's text rows and clears a chat's own background choice.
 * resetChatBackground reads the signed-in user's id from the view model's session, then removes
 * that user's entry for this conversation from the settings DataStore. It must run in a coroutine
 * because the DataStore edit suspends.
 */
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

// The names the chat background sheet's callers use (the sheet is ChatComposables.kt's ChatWallpaperSheet).

/** The chat overflow menu's rows. */
@Composable
fun ActionMenuItem(text: String, onClick: () -> Unit) = DropdownMenuItem({ Text(text) }, onClick)

/** Drops this chat's own background, so the app-wide one shows. */
suspend fun resetChatBackground(viewModel: ChatViewModel) {
    // With no signed-in user there is no key to build, so nothing is removed and nothing fails.
    val owner = viewModel.settingsPreferences.session.userId() ?: return
    viewModel.settingsPreferences.context.settingsDataStore.edit {
        // The key is built from both the owner's id and the conversation id, so only this user's
        // choice for this chat is dropped and other users' choices stay.
        it.remove(SettingsPreferences.conversationBackgroundKey(viewModel.settingsPreferences, owner, viewModel.conversationId))
    }
}
