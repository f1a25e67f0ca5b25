package app.chat.presentation

import android.net.Uri
import app.contacts.ContactsViewModel
import app.friends.ChatSyncSource
import app.friends.MediaRepository
import app.solronix.core.model.Message

// ChatEventHandler's names: the location permission's answer previews the position, the others are the chat's own.
suspend fun ChatViewModel.sendLocationMessage() = shareLocation()

fun ChatViewModel.showMessage(text: String) {
    snackbar.value = text
}

val ChatViewModel.selectedMessageId get() = selectedMessage.value?.id

fun ChatViewModel.stopLiveLocationSharing(message: Message) = stopLiveShare(message)

// ChatCallback's contact-photo kind: the session and the contacts' photo store under the names it calls.
internal fun ChatSyncSource.session() = session
internal val ContactsViewModel.groupRepository get() = contactPhotoOverridesRepository
internal suspend fun MediaRepository.setContactProfilePhoto(ownerId: String, contactId: String, uri: Uri) = uploadMedia(contactId, uri)
