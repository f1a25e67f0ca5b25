/*
 * Fills a lazy list with contact rows keyed by contact id, adding an empty-state item before them
 * and an optional footer after them.
 */
package app.chat.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.chat.presentation.AttachmentBrowserViewModel

class ContactListContent2(
    private val contacts: List<Contact>,
    private val textState: MutableState<String>,
    private val selectedIndex: MutableIntState,
    private val showFooter: MutableState<Boolean>,
    private val viewModel: AttachmentBrowserViewModel,
    private val pickedContact: MutableState<Contact?>,
) : Function1<LazyListScope, Unit> {
    public override operator fun invoke(scope: LazyListScope) {
        scope.apply {
            if (contacts.isEmpty()) { item(content = MessageQueries.emptyListContent) }
            // Lazy list keys must be unique, so two contacts with the same id fail at runtime.
            items(contacts, key = { contact -> contact.id }) { contact -> ContactListItem(contact, textState) }
            // The footer appears only when selectedIndex is 0 and showFooter is true, and it
            // receives the view model and the pickedContact state.
            if (selectedIndex.intValue == 0 && showFooter.value) item { ContactsFooter(viewModel, pickedContact) }
        }
    }
}
