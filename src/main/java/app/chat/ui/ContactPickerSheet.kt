/*
 * Draws a bottom sheet with a title, a subtitle, a list whose rows the caller draws, and a closing
 * button, and reads the device's phone numbers for it. deviceContacts asks the contacts provider
 * for name and number rows sorted by display name. It returns one entry per number, so a contact
 * with two numbers yields two entries, and a null cursor gives an empty list.
 */
package app.chat.ui

import android.content.Context
import android.provider.ContactsContract
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The device contact picker sheet (ContactPickerAction's): title and subtitle over the contacts, each drawn by content; actionLabel's button closes it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> ContactPickerSheet(contacts: List<T>, title: String, subtitle: String, actionLabel: String, onDismiss: () -> Unit, content: @Composable LazyItemScope.(T) -> Unit) =
    ModalBottomSheet(onDismiss) {
        Text(title, Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.titleLarge)
        Text(subtitle, Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.bodySmall)
        // weight(1f, false) lets the list take at most the space left without stretching to fill
        // it, so the button below stays on screen.
        LazyColumn(Modifier.weight(1f, false)) { items(contacts) { content(it) } }
        // The button only calls onDismiss, the same as dismissing the sheet.
        TextButton(onDismiss, Modifier.align(Alignment.End)) { Text(actionLabel) }
    }

/** The device's contacts with a phone, by name, for the sheet (READ_CONTACTS granted). */
internal fun deviceContacts(context: Context): List<PickedContact> = context.contentResolver.query(
    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, arrayOf("display_name", "data1"), null, null, "display_name",
)?.use { c -> generateSequence { if (c.moveToNext()) PickedContact(c.getString(0), c.getString(1)) else null }.toList() }.orEmpty()
