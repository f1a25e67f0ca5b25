/*
 * Renders the contacts screen by collecting the view model's state with lifecycle awareness and
 * showing the list inside a profile header. A notes dialog or a photo dialog is overlaid when its
 * remembered user holder is non-null. Both holders start at null and are handed to ContactsList
 * and to the handlers. The dialogs read remarks, photo overrides and saving flags from that same
 * collected state.
 */
package app.contacts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.chat.presentation.ChatCallback2
import app.solronix.core.model.User
import app.solronix.ui.ProfileHeader

@Composable
fun ContactsContent(
    onNavigateBack: () -> Unit,
    callbacks: (String) -> Unit,
    chatCallbacks: ChatCallback2,
    viewModel: ContactsViewModel = hiltViewModel()
) {
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    // Kept across recompositions; a non-null user shows the notes dialog below.
    val notesUser = remember { mutableStateOf<User?>(null) }
    val photoUser = remember { mutableStateOf<User?>(null) }

    ProfileHeader(
        title = "Contacts",
        onBack = onNavigateBack
    ) {
        ContactsList(state, notesUser, photoUser, chatCallbacks, viewModel)
    }

    // A user with no stored remark gets a default PrivateContactRemark.
    notesUser.value?.let { user ->
        ContactNotesDialog(
            user = user,
            remark = state.value.remarks[user.id] ?: PrivateContactRemark(),
            saving = state.value.savingRemark,
            error = state.value.remarkError,
            onDismiss = remember(state) { notesDismissHandler(state, notesUser) },
            onSave = remember(viewModel, user) {
                ContactNotesSaveHandler(viewModel, user, notesUser)
            }
        )
    }

    photoUser.value?.let { user ->
        val overrideUri = state.value.photoOverrides[user.id]?.localPath?.let { "file://$it" }
        Content(
            user = user,
            overrideUri = overrideUri,
            saving = state.value.savingPhoto,
            onPick = remember(viewModel, user) {
                ProfilePhotoPickHandler(viewModel, user)
            },
            onRemove = remember(viewModel, user) {
                ProfilePhotoRemoveHandler(viewModel, user)
            },
            onReset = remember { ProfilePhotoResetHandler(photoUser) }
        )
    }
}
