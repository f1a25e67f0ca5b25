/*
 * Routes one-argument callbacks by kind, with owner and extra cast back per branch. The branches
 * save a message, turn a picked contact Uri into a PickedContact, save a contact's profile photo
 * while updating the contacts state, chain two callbacks, or build a video TextureView. Only the
 * last kind returns a real value; all others return Unit. readPickedContact queries the contact
 * row and then, if needed, its phone rows, turning every failure into null.
 */
package app.chat.presentation

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import android.view.TextureView
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.chat.ui.PickedContact
import app.contacts.ContactsViewModel
import app.solronix.core.model.Message
import app.solronix.core.model.User
import profile.VideoPlayerController
import profile.VideoSurfaceListener
import app.session.AuthSession
import io.ktor.client.HttpClientConfig
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ChatCallback(
    private val kind: Int,
    private val owner: Any?,
    private val extra: Any?,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // The message state held in extra is cleared right away, before saveMessage runs in
            // the view model's scope on the given message.
            0 -> {
                val vm = owner as ChatViewModel
                val parent = value as Message
                (extra as MutableState<Message?>).value = null
                vm.viewModelScope.launch {
                    vm.saveMessage(parent)
                }
            }

            1 -> {
                val ctx = owner as Context
                val onPicked = extra as (PickedContact) -> Unit
                // A null uri does nothing, and a contact that yields neither a name nor a phone is
                // dropped without calling onPicked.
                val uri = value as Uri?
                if (uri != null) readPickedContact(ctx, uri)?.let(onPicked)
            }

            2 -> {
                val vm = owner as ContactsViewModel
                val uri = value as Uri
                val user = extra as User
                val targetId = user.id
                // Nothing happens when there is no session user or when the contact is the current
                // user, so savingPhoto is never set in those cases.
                val me = (vm.authRepository.session().value as AuthSession?)?.userId
                if (me != null && me != targetId) {
                    // savingPhoto is set before the launch and cleared on both success and
                    // failure, so it cannot stay true after the call ends.
                    vm.state.update { it.copy(savingPhoto = true) }
                    vm.viewModelScope.launch {
                        runCatching { vm.groupRepository.setContactProfilePhoto(me, targetId, uri) }
                            .onSuccess {
                                vm.state.update { it.copy(savingPhoto = false) }
                            }
                            .onFailure { error ->
                                vm.state.update {
                                    // An exception with no message still leaves the user a fixed
                                    // error text.
                                    it.copy(
                                        savingPhoto = false,
                                        profilePhotoError = error.message ?: "Could not save photo",
                                    )
                                }
                            }
                    }
                }
            }

            // Both callbacks get the same value, prev first, and their results are discarded.
            3 -> {
                val prev = owner as (Any?) -> Any?
                val post = extra as (Any?) -> Any?
                prev(value); post(value)
            }

            else -> {
                val vm = owner as VideoPlayerController
                val url = extra as String
                val context = value as Context
                // Returns a new TextureView whose surface listener receives the controller, the
                // view itself, the url and the context.
                return kotlin.run {
                    val view = TextureView(context)
                    view.surfaceTextureListener = VideoSurfaceListener(vm, view, url, context)
                    view
                }
            }
        }
        return Unit
    }
}

// Reads the picked contact's name and, if it has one, its first phone number; the phone stands in for a blank name.
private fun readPickedContact(ctx: Context, uri: Uri): PickedContact? {
    // Any exception in the first query makes the whole result null.
    return runCatching {
        var contactId: String? = null
        var name: String? = null
        var hasPhone = false
        // A missing column gives index -1, which leaves the id or name null and hasPhone false.
        ctx.contentResolver.query(
            uri,
            arrayOf("_id", "display_name", "has_phone_number"),
            null,
            null,
            null,
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                val idIndex = cursor.getColumnIndex("_id")
                val nameIndex = cursor.getColumnIndex("display_name")
                val hasPhoneIndex = cursor.getColumnIndex("has_phone_number")
                contactId = if (idIndex >= 0) cursor.getString(idIndex) else null
                name = if (nameIndex >= 0) cursor.getString(nameIndex) else null
                hasPhone = hasPhoneIndex >= 0 && cursor.getInt(hasPhoneIndex) > 0
            }
        }
        val id = contactId
        // The phone lookup is skipped when has_phone_number is 0 or the contact id is absent or
        // blank.
        val phone = if (!hasPhone || id == null || id.isBlank()) {
            null
        } else {
            // This inner runCatching lets a failed phone query yield only a null phone, keeping
            // the name.
            runCatching {
                ctx.contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    arrayOf("data1"),
                    "contact_id = ?",
                    arrayOf(id),
                    null,
                )?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val index = cursor.getColumnIndex("data1")
                        // Only the first phone row's number is used.
                        if (index >= 0) cursor.getString(index) else null
                    } else {
                        null
                    }
                }
            }.getOrNull()
        }
        // return null here leaves readPickedContact itself. Example: a blank name with phone "+1
        // 234" gives displayName "+1 234"; a null name with no phone gives null.
        val displayName = name?.takeIf { !it.isBlank() } ?: phone ?: return null
        PickedContact(displayName, phone)
    }.getOrNull()
}
