/*
 * Shows a bottom sheet for picking a user, with tabs over friends and directory lists, a search
 * field, and a dialog for requesting an organization's verification. All lists, loading flags and
 * errors come from AttachmentBrowserViewModel's flows, while the query, the tab index and the form
 * fields are held here. A change of tab or query regroups the list here and also asks the view
 * model to refresh. The sheet gets each value together with its setter.
 */
package app.chat.ui

import android.net.Uri
import android.provider.OpenableColumns
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.chat.presentation.AttachmentBrowserViewModel
import app.chat.presentation.friends
import app.solronix.core.model.Message
import app.solronix.core.model.MessageType
import app.solronix.core.model.SavedMessage
import app.solronix.core.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContactPicker(
    onDismiss: () -> Unit,
    onPhoneContact: () -> Unit,
    onPick: (User) -> Unit,
    viewModel: AttachmentBrowserViewModel = hiltViewModel<AttachmentBrowserViewModel>()
) {
    // friends feeds tabs 0 and 1; from tab 2 up the list comes from friendsState instead
    // (organizations, below).
    val friends by viewModel.friends.collectAsStateWithLifecycle()
    val refreshing by viewModel.isRefreshing.collectAsStateWithLifecycle()
    val warning by viewModel.refreshError.collectAsStateWithLifecycle()
    var query by remember { mutableStateOf("") }
    // The state object itself is kept so ContactPickerContent gets the live tab, while category
    // reads and writes the same value here.
    val categoryState = remember { mutableIntStateOf(0) }
    var category by categoryState
    val organizations by viewModel.friendsState.collectAsStateWithLifecycle()
    val organizationsLoading by viewModel.isLoadingOrganizations.collectAsStateWithLifecycle()
    val organizationsError by viewModel.organizationsError.collectAsStateWithLifecycle()
    val hasMoreOrganizations by viewModel.hasMoreOrganizations.collectAsStateWithLifecycle()
    val addError by viewModel.addError.collectAsStateWithLifecycle()
    // Held as the State rather than delegated, because ContactPickerContent takes the State
    // object, not a Boolean.
    val isAdding = viewModel.isAdding.collectAsStateWithLifecycle()
    var letterSheet by remember { mutableStateOf(false) }
    // The form's fields are remembered here, not in the dialog, so closing the dialog keeps what
    // was typed, and ContactPickerContent shares the same objects.
    val organizationState = remember { mutableStateOf("") }
    var organizationQuery by organizationState
    val websiteState = remember { mutableStateOf("") }
    // friendQuery reads and writes websiteState, and ContactDialogFields shows it as the website
    // field.
    var friendQuery by websiteState
    // Source depends on the tab: 2 and above shows organizations, 1 shows only friends flagged as
    // organizations, and 0 shows all friends. Entries are then deduplicated, filtered, sorted and
    // bucketed by initial.
    val groups = remember(friends, organizations, query, category) {
        // Example: tab 3 also takes organizations, since every tab from 2 up does. A name starting
        // with "é" or a digit lands under "#", and "bob" lands under "B".
        val source = when {
            category >= 2 -> organizations
            category == 1 -> friends.filter { friend -> friend.isOrganization }
            else -> friends
        }
        // distinctBy keeps the first entry seen for each id, so a later duplicate is dropped
        // before filtering.
        source.distinctBy { friend -> friend.id }
            .filter { friend ->
                query.isBlank() ||
                    friend.displayName().contains(query.trim(), ignoreCase = true) ||
                    (friend.username ?: "").contains(query.trim(), ignoreCase = true)
            }
            .sortedBy { friend -> friend.displayName().lowercase() }
            .groupBy { friend -> friend.displayName().firstOrNull()?.uppercaseChar()?.takeIf { it in 'A'..'Z' }?.toString() ?: "#" }
    }
    val listState = rememberLazyListState()
    // Tied to this composable, so coroutines launched on it are cancelled when the picker leaves
    // composition.
    val scope = rememberCoroutineScope()
    // The Unit key makes it run once when the picker enters composition, not on each
    // recomposition.
    androidx.compose.runtime.LaunchedEffect(Unit) { viewModel.refreshFavorites() }
    // Re-runs on every category or query change. A new key cancels the previous refresh coroutine.
    androidx.compose.runtime.LaunchedEffect(category, query) { viewModel.refresh(category, query) }
    // The add dialog is drawn above the sheet while letterSheet is true.
    if (letterSheet) {
        // confirmButton is what ContactPickerContent returns, cast to a composable; it gets the
        // view model, the adding flag, both form fields and the tab. Cancel and a tap outside only
        // hide the dialog.
        AlertDialog(
            onDismissRequest = { letterSheet = false },
            confirmButton = ContactPickerContent(viewModel, isAdding, organizationState, websiteState, categoryState) as @Composable () -> Unit,
            dismissButton = { TextButton(onClick = { letterSheet = false }) { VerificationComposables.cancelTextButton() } },
            title = { ContactDialogTitle(category) },
            text = { ContactDialogFields(organizationQuery, { organizationQuery = it }, friendQuery, { friendQuery = it }, addError) }
        )
    }
    // skipPartiallyExpanded opens the sheet straight to full height; dismissing it calls onDismiss
    // and leaves letterSheet as it was.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ) {
        // The arguments are positional and must follow the flat overload's order, which wraps each
        // value with its setter in Hoisted before the sheet reads them.
        ContactSelectionSheet(
            query, { query = it },
            category, { category = it },
            onPhoneContact,
            letterSheet, { letterSheet = it },
            organizationsLoading, refreshing, organizationsError, warning,
            viewModel, listState, groups, onPick, hasMoreOrganizations, scope
        )
    }
}
