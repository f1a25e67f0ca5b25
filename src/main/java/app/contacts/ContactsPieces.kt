/*
 * Contacts screen pieces: the searchable contact list, the private notes dialog, and the handlers
 * that the notes and photo dialogs call. ContactsList asks for a dialog by putting a user into
 * notesUser or photoUser, and the dismiss and reset handlers put them back to null. The save and
 * pick handlers first need a signed-in user id, then set a saving flag in viewModel.state, then
 * launch a continuation in the view model's scope to do the work. mergeUsers keeps the first user
 * for each id, so a remote user wins over a locally known user with the same id.
 */
package app.contacts

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EditNote
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.friends.FriendsRepository
import app.solronix.core.model.User
import app.solronix.ui.SearchBar
import app.solronix.ui.SettingsListItem
import app.solronix.ui.drawAvatar
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Gets the id of the conversation a contact's chat opened in. */
typealias ConversationIdCallback = (String) -> Unit

/** The conversation repository's direct conversation with [userId], created when missing. */
internal suspend fun FriendsRepository.openConversation(userId: String, name: String) = updateFriendNickname(userId, name)

/** Keeps the first list's users and appends the second's not in it yet. */
internal fun ContactsViewModel.mergeUsers(remoteUsers: List<User>, locallyKnownUsers: List<User>) = (remoteUsers + locallyKnownUsers).distinctBy { it.id }

/** The private photo dialog (ProfilePhotoSection) as the contacts screen calls it. */
@Composable
fun Content(user: User, overrideUri: String?, saving: Boolean, onPick: (Uri) -> Unit, onRemove: () -> Unit, onReset: () -> Unit) =
    ProfilePhotoSection.Content(user, overrideUri, saving, onPick, onRemove, onReset)

/** Search, then the contacts: a tap opens the chat; the trailing buttons open the notes and the photo dialogs. */
@Composable
fun ContactsList(
    state: State<ContactsUiState>,
    notesUser: MutableState<User?>,
    photoUser: MutableState<User?>,
    onChatOpened: ConversationIdCallback,
    viewModel: ContactsViewModel,
) = Column(Modifier.padding(top = 64.dp)) {
    // Reading the state here ties this composable to it, so any change to ContactsUiState
    // recomposes the list with a fresh snapshot.
    val ui = state.value
    SearchBar(ui.query, viewModel::onQueryChange, placeholder = "Search contacts")
    // The progress bar sits above the current contacts instead of replacing them.
    if (ui.isLoading) LinearProgressIndicator()
    // A null error shows nothing; an error shows alongside the list, not in place of it.
    ui.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    LazyColumn {
        // Rows are keyed by user id, so they keep their identity when the list changes; LazyColumn
        // throws if two contacts share an id.
        items(ui.contacts, key = { it.id }) { user ->
            val alias = ui.remarks[user.id]?.alias.orEmpty()
            // A blank or missing alias falls back to the display name (alias "  " shows
            // displayName()). The subtitle is "@username", or none when username is null. The
            // avatar prefers the private photo override's local path over avatarUrl.
            SettingsListItem(alias.ifBlank { user.displayName() }, subtitle = user.username?.let { "@$it" },
                leading = { drawAvatar(ui.photoOverrides[user.id]?.localPath ?: user.avatarUrl, user.displayName()) },
                trailing = {
                    androidx.compose.foundation.layout.Row {
                        // Setting notesUser is how the list asks for the notes dialog for this
                        // user.
                        IconButton({ notesUser.value = user }) { Icon(Icons.Filled.EditNote, "Notes") }
                        IconButton({ photoUser.value = user }, content = app.chat.ui.TitleContent(user, 2) as @Composable () -> Unit)
                    }
                },
                onClick = { viewModel.viewModelScope.launch { OpenChatContinuation(viewModel, user.id, user.displayName(), onChatOpened).run() } })
        }
    }
}

/** Alias, mobile, tags and remark of [user], kept private to this account. */
@Composable
fun ContactNotesDialog(
    user: User,
    remark: PrivateContactRemark,
    saving: Boolean,
    error: String?,
    onDismiss: () -> Unit,
    onSave: (alias: String, mobile: String, tags: List<String>, remark: String) -> Unit,
) {
    // The form is remembered per user.id, so edits survive recomposition and reset to the saved
    // remark only when another user's dialog opens. A new remark for the same user does not refill
    // the fields.
    val alias = remember(user.id) { mutableStateOf(remark.alias) }
    val mobile = remember(user.id) { mutableStateOf(remark.mobile) }
    // Tags are edited as one string joined with ", " and split again only on save.
    val tags = remember(user.id) { mutableStateOf(remark.tags.joinToString(", ")) }
    val note = remember(user.id) { mutableStateOf(remark.remark) }
    // Both buttons are disabled while saving. Confirm sends the raw comma split, so "work, family"
    // becomes ["work", " family"] and an empty field becomes [""].
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton({ onSave(alias.value, mobile.value, tags.value.split(','), note.value) }, enabled = !saving, content = SaveButtonLabel(saving))
        },
        dismissButton = { TextButton(onDismiss, enabled = !saving, content = ContactDialogComposables.cancelButton) },
        title = { Text(user.displayName()) },
        text = {
            Column {
                OutlinedTextField(alias.value, ContactFieldUpdater(alias, 0), label = ContactDialogComposables.aliasLabel,
                    placeholder = ContactDialogComposables.newAliasLabel, singleLine = true)
                OutlinedTextField(mobile.value, ContactUrlUpdater(mobile, 0), label = ContactDialogComposables.mobilePrivateLabel,
                    placeholder = ContactDialogComposables.addMobileLabel, singleLine = true)
                OutlinedTextField(tags.value, { tags.value = it }, label = ContactDialogComposables.tagsLabel,
                    placeholder = ContactDialogComposables.classWorkFamilyLabel, supportingText = ContactDialogComposables.tagsHelpLabel)
                OutlinedTextField(note.value, { note.value = it }, label = ContactDialogComposables.privateRemarkLabel,
                    placeholder = ContactDialogComposables.noteHint)
                // A save error shows under the fields, and the dialog stays open with the user's
                // edits.
                error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            }
        },
    )
}

/** Closes the notes dialog unless a save is running. */
fun notesDismissHandler(state: State<ContactsUiState>, notesUser: MutableState<User?>): () -> Unit =
    { if (!state.value.savingRemark) notesUser.value = null }

/** Saves [user]'s remark for the signed-in user (SaveRemarkContinuation); a saved remark closes the dialog. */
class ContactNotesSaveHandler(
    private val viewModel: ContactsViewModel,
    private val user: User,
    private val notesUser: MutableState<User?>,
) : (String, String, List<String>, String) -> Unit {
    override fun invoke(alias: String, mobile: String, tags: List<String>, remark: String) {
        // Without a signed-in user the call returns before touching state, so savingRemark stays
        // false and the dialog stays open.
        val userId = viewModel.authRepository.session.value?.userId ?: return
        // The flag is set before launching, so the dialog's buttons and notesDismissHandler block
        // a second save or a dismiss at once. Clearing remarkError hides the last failure.
        viewModel.state.update { it.copy(savingRemark = true, remarkError = null) }
        viewModel.viewModelScope.launch {
            // The id read before launch is the one passed on. The closing lambda is handed over,
            // so the continuation decides when notesUser is cleared.
            SaveRemarkContinuation(userId, viewModel, { notesUser.value = null }, user.id, alias, mobile, tags, remark).run()
        }
    }
}

/** Keeps a picked image as [user]'s private photo (SetContactPhotoContinuation). */
class ProfilePhotoPickHandler(private val viewModel: ContactsViewModel, private val user: User) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        // With no session the pick is dropped and savingPhoto is left unchanged.
        val me = viewModel.authRepository.session.value?.userId ?: return
        viewModel.state.update { it.copy(savingPhoto = true) }
        // The owner id is captured now, so the launched work is tied to the account that picked
        // the image.
        viewModel.viewModelScope.launch { SetContactPhotoContinuation(me, viewModel, user.id, uri).run() }
    }
}

/** Removes [user]'s private photo: the first-commit click, ScreenAction kind 4. */
class ProfilePhotoRemoveHandler(private val viewModel: ContactsViewModel, private val user: User) : () -> Unit {
    /**
     * Builds the screen action and invokes it at once. Unlike the pick handler, it sets no saving
     * flag here.
     */
    override fun invoke() { app.ui.route.ScreenAction(4, viewModel, user)() }
}

/** Closes the photo dialog. */
class ProfilePhotoResetHandler(private val photoUser: MutableState<User?>) : () -> Unit {
    /**
     * Clearing photoUser closes the dialog. Unlike notesDismissHandler, it does not check whether
     * a save is running.
     */
    override fun invoke() { photoUser.value = null }
}
