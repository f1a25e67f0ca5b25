/*
 * Renders the body of the contact picker sheet as a column: a title, a search field, filter tabs,
 * action buttons, a progress bar, an error with retry, and a two-part list area. Every mutable
 * input is a state holder owned by the caller, so typing, tab changes and the organization-form
 * flag are written straight back to the caller. The tab index in filterCount, compared against 2,
 * decides whether the organization or the friend versions of placeholder, loading flag and error
 * are shown. The grouped contact list and a narrow index column share one LazyListState.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.presentation.AttachmentBrowserViewModel
import app.solronix.core.model.User
import app.solronix.ui.SearchBar
import kotlinx.coroutines.CoroutineScope

/**
 * Bottom sheet content for picking a contact. Tabs from index 2 on list organizations,
 * the others list friends.
 */
@Composable
internal fun ColumnScope.ContactSelectionSheet(
    searchText: MutableState<String>,
    filterCount: MutableIntState,
    closeDialog: () -> Unit,
    showOrganizationForm: MutableState<Boolean>,
    isRefreshing: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    organizationsError: MutableState<String?>,
    friendsError: MutableState<String?>,
    viewModel: AttachmentBrowserViewModel,
    lazyListState: LazyListState,
    allContacts: Map<String, List<User>>,
    selectedContacts: (User) -> Unit,
    expandedGroups: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
) {
    // The whole sheet is capped at 660 dp tall, and the list row below takes at most 420 dp of
    // that height.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 660.dp)
            .padding(16.dp),
    ) {
        Text(
            text = "Select contact",
            style = MaterialTheme.typography.titleLarge,
        )

        // The query is only stored in the caller's searchText; this function never filters
        // allContacts by it.
        SearchBar(
            query = searchText.value,
            onQueryChange = { searchText.value = it },
            placeholder = if (filterCount.intValue >= 2) "Search organizations" else "Search friends",
        )

        // The tab row highlights the current value of filterCount, and ContactFilterTabs is handed
        // the same holder.
        TabRow(selectedTabIndex = filterCount.intValue) {
            ContactFilterTabs(filterCount)
        }

        Row(
            horizontalArrangement = Arrangement.End,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The new-organization button appears only on tabs 2 and up, and clicking it just
            // raises showOrganizationForm for the caller to act on.
            if (filterCount.intValue >= 2) {
                TextButton(onClick = { showOrganizationForm.value = true }) {
                    Text("New organization")
                }
            }

            TextButton(onClick = closeDialog) {
                Text("Close")
            }
        }

        // Organization tabs take progress from isRefreshing and friend tabs from isLoading. For
        // example, with isRefreshing true and isLoading false, tab 3 shows the bar and tab 0 does
        // not.
        if (if (filterCount.intValue >= 2) isRefreshing.value else isLoading.value) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }

        // The error follows the same split, and Retry passes the current tab index to
        // viewModel.reload.
        val error = if (filterCount.intValue >= 2) organizationsError.value else friendsError.value
        if (error != null) {
            Text(text = error)
            TextButton(onClick = { viewModel.reload(filterCount.intValue) }) {
                Text("Retry")
            }
        }

        // The minimum height of 120 dp keeps the list area visible even when there are few or no
        // contacts.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 120.dp, max = 420.dp),
        ) {
            LazyColumn(
                modifier = Modifier.weight(1f),
                state = lazyListState,
            ) {
                // Besides the contact map, the item builder gets the tab index, the expansion flag
                // and isRefreshing, and the selection callback is passed through unchanged.
                contactGroupItems(allContacts, filterCount, selectedContacts, expandedGroups, viewModel, isRefreshing)
            }

            // Narrow index column that scrolls the contact list to a group.
            LazyColumn(modifier = Modifier.width(48.dp)) {
                // MessageSectionList returns a builder that is invoked at once on this
                // LazyListScope, and it receives the main list's state and coroutine scope.
                MessageSectionList(allContacts, coroutineScope, lazyListState)(this)
            }
        }

        Text(
            text = "Choose a contact, then review the card and optional phone number.",
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
