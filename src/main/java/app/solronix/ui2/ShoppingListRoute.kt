package app.solronix.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.solronix.core.model.ShoppingItem
import app.solronix.core.model.ShoppingList
import app.solronix.core.model.User
import app.solronix.ui.ProfileHeader
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException

/**
 * Route daily/shop/{id}: the shopping list [id] (SelectListContinuation), or a form creating it under that id; the owner
 * renames (the top bar's menu, ShoppingListScaffoldContent), removes or shares it. The list is the first-commit pieces: ShoppingListItemContent's Add item and Members
 * buttons, a ShoppingItemCard per item (ShoppingItemListEntry: check off, edit, remove) and ShoppingItemEditor, the save
 * button of the item dialog (SaveShoppingItemAction); ShoppingListStatusContent says why no list shows.
 */
@Composable
fun ShoppingListRoute(id: String, onBack: () -> Unit, viewModel: DailyLifeViewModel = hiltViewModel()) {
    val state = viewModel.state.collectAsStateWithLifecycle()
    // The list and its items are read again every 15 s while the screen is started (shoppingRefresh).
    val owner = LocalLifecycleOwner.current
    LaunchedEffect(id) { shoppingRefresh(owner, viewModel, id) }
    val uiState = remember { mutableStateOf(state.value) }
    uiState.value = state.value
    val list = state.value.selectedList
    val title = remember { mutableStateOf("") }
    val name = remember { mutableStateOf("") }
    val quantity = remember { mutableStateOf("") }
    // The item dialog (Add item), the members panel (Members) and the item the dialog edits (Edit item).
    val adding = remember { mutableStateOf(false) }
    val showMembers = remember { mutableStateOf(false) }
    val editing = remember { mutableStateOf<ShoppingItem?>(null) }
    // The top bar's refresh and the owner's menu (ShoppingListScaffoldContent): rename opens its dialog, the delete chip asks to confirm.
    val menu = remember { mutableStateOf(false) }
    val deleting = remember { mutableStateOf(false) }
    val renaming = remember { mutableStateOf(false) }
    ProfileHeader(title = list?.title.orEmpty(), onBack = onBack, showBackButton = true,
        actions = { Row { ShoppingListScaffoldContent(viewModel, id, list, uiState, menu, deleting, renaming) } }) { padding ->
        if (list == null) LazyColumn(Modifier.padding(padding)) {
            // The first-commit DailyLifeListContent with no list: the message (ListHeader) and, while the list is read, why none
            // shows (MissingListItem); an id no list has yet gets the create form alone.
            DailyLifeListContent(uiState, adding, showMembers, quantity, menu, null, viewModel)(this)
            item { OutlinedTextField(title.value, { title.value = it }, label = ListScreenLambdas.listNameLabel) }
            item { Button({ AddItemAction(viewModel, adding)(title.value, id) { viewModel.refreshList(id) } }) { Text("Create list") } }
        }
        // The open list is the first-commit scaffold body, ShoppingListContent, whose rows are shoppingListItems.
        if (list != null) ShoppingListContent(name, adding, showMembers, editing, editing, list, viewModel)(padding)
    }
    // Edit item puts the item in the dialog's fields (its card fills the name; the quantity here).
    LaunchedEffect(editing.value) { editing.value?.let { quantity.value = it.quantity.orEmpty() } }
    LaunchedEffect(renaming.value) { if (renaming.value) title.value = list?.title.orEmpty() }
    if (renaming.value) AlertDialog(
        onDismissRequest = { renaming.value = false },
        confirmButton = { TextButton(renameListAction(viewModel, id, title, renaming), enabled = title.value.isNotBlank(), content = ListScreenLambdas.saveText) },
        // Cancel is the first-commit ToggleGatedContent: it closes the dialog, off while the list is busy.
        dismissButton = ToggleGatedContent(renaming, uiState) as @Composable () -> Unit,
        title = ListScreenLambdas.renameListTitle,
        text = { OutlinedTextField(title.value, { title.value = it }, label = ListScreenLambdas.listNameLabel) },
    )
    if (deleting.value) AlertDialog(
        onDismissRequest = { deleting.value = false },
        confirmButton = { TextButton({ deleting.value = false; viewModel.removeList(id, onBack) }, content = ListScreenLambdas.removeErrorText) },
        dismissButton = { TextButton({ deleting.value = false }, content = ListScreenLambdas.cancelRemoveText) },
        title = ListScreenLambdas.deleteListMenuText,
        text = { Text(list?.title.orEmpty()) },
    )
    // The owner's Members opens the dialog "List members" holding the members panel; Done closes it.
    if (showMembers.value && list != null && list.ownerId == viewModel.currentUserId()) AlertDialog(
        onDismissRequest = { showMembers.value = false },
        confirmButton = { TextButton({ showMembers.value = false }, content = ListScreenLambdas.doneText) },
        title = ListScreenLambdas.listMembersTitle,
        text = { ShoppingMembersPanel(list, viewModel) },
    )
    if (!adding.value && editing.value == null) return
    // A new item gets an id once per opening of the dialog; the save closes it (SaveShoppingItemAction's onDone).
    val newId = remember(adding.value) { UUID.randomUUID().toString() }
    @Suppress("UNCHECKED_CAST")
    val save = ShoppingItemEditor(editing.value, viewModel, newId, name, quantity, id, adding, editing, uiState) as (Composer, Int) -> Unit
    AlertDialog(
        onDismissRequest = { adding.value = false; editing.value = null },
        confirmButton = { save(currentComposer, 0) },
        // Cancel is the first-commit ResetSearchAction for a new item, CallFilterContent for an edited one (ShowCallsAction kind 0,
        // off while busy): the dialog closes and the view model drops its message (clearSearch, cancelEditing).
        dismissButton = if (editing.value != null) CallFilterContent(viewModel, adding, editing, uiState) as @Composable () -> Unit
            else { { TextButton(ResetSearchAction(viewModel, uiState, adding, editing) as () -> Unit, content = ListScreenLambdas.cancelItemText) } },
        text = {
            Column {
                OutlinedTextField(name.value, FieldUpdateLambda(name, 0), label = ListScreenLambdas.itemLabel)
                OutlinedTextField(quantity.value, FieldUpdateLambda(quantity, 1), label = ListScreenLambdas.quantityLabel)
            }
        },
    )
}

/**
 * ShoppingListContent's rows: the read error, the Add item and Members buttons (ShoppingListItemContent), one card per item
 * (ShoppingItemListEntry; its Edit item puts the item in [itemState] and its name in [name]) and the members hint. [editedItem] is the item the dialog edits (the route hands the same state).
 */
internal fun LazyListScope.shoppingListItems(name: MutableState<String>, adding: MutableState<Boolean>, showMembers: MutableState<Boolean>,
    itemState: MutableState<ShoppingItem?>, editedItem: MutableState<ShoppingItem?>, list: ShoppingList, viewModel: DailyLifeViewModel) {
    val state = viewModel.state.value
    state.error?.let { item { Text(it) } }
    item {
        val live = viewModel.state.collectAsStateWithLifecycle()
        val uiState = remember { mutableStateOf(live.value) }
        uiState.value = live.value
        ShoppingListItemContent(list, viewModel, adding, uiState, showMembers)
    }
    if (state.items.isEmpty()) item(content = ListScreenLambdas.noItemsItem)
    // The card fills the quantity of a scratch state; the route fills the dialog's from the edited item.
    ShoppingItemListEntry(state.items, viewModel, itemState, name, mutableStateOf(""))
    item(content = ListScreenLambdas.membersHintItem)
}

/**
 * The members panel, ShoppingListDetailContent, with its states: the people found for the query (searchUsers, read again
 * as the query changes) fill its results, a failed search its info line.
 */
@Composable
private fun ShoppingMembersPanel(list: ShoppingList, viewModel: DailyLifeViewModel) {
    val live = viewModel.state.collectAsStateWithLifecycle()
    val uiState = remember { mutableStateOf(live.value) }
    uiState.value = live.value
    val query = remember { mutableStateOf("") }
    val info = remember { mutableStateOf<String?>(null) }
    val found = remember { mutableStateOf(emptyList<User>()) }
    val selected = remember { mutableStateOf<User?>(null) }
    LaunchedEffect(query.value) {
        info.value = null
        found.value = if (query.value.isBlank()) emptyList() else try {
            viewModel.searchUsers(query.value.trim())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            info.value = "Could not search. Check your connection."
            emptyList()
        }
    }
    ShoppingListDetailContent(query, uiState, list, viewModel, list.id, info, found, selected)
}

/** Route daily/shop/{id} as ui2's recordDetailsRoute draws it: the shared list [id], a record of the daily Shared lists section. */
@Composable
fun RecordDetailsScreen(id: String, navController: androidx.navigation.NavHostController) =
    CategoryLabels.screenContent(id, navController, hiltViewModel<DailyLifeViewModel>(), androidx.compose.runtime.currentComposer, 0)
