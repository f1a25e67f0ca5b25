package app.chat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.chat.presentation.AttachmentBrowserViewModel

/** ContactListContent2's key for a device contact: its number, else its name. */
val Contact.id: String get() = phone ?: name

/** ContactListContent2's rows that are not contacts. */
object MessageQueries {
    val emptyListContent: @Composable LazyItemScope.() -> Unit = { Text("No contacts") }
}

/** A device contact's row, its name over its number; a tap puts the name in [textState]. */
@Composable
fun ContactListItem(contact: Contact, textState: MutableState<String>) =
    ListItem({ Text(contact.name) }, Modifier.clickable { textState.value = contact.name }, supportingContent = contact.phone?.let { { Text(it) } })

/** The first tab's footer: the contact picked last, if any. */
@Composable
fun ContactsFooter(viewModel: AttachmentBrowserViewModel, pickedContact: MutableState<Contact?>) =
    pickedContact.value?.let { ListItem({ Text(it.name) }, supportingContent = it.phone?.let { phone -> { Text(phone) } }) }
