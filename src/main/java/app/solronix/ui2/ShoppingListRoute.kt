package app.solronix.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.solronix.core.model.ShoppingItem
import app.solronix.core.model.User
import app.solronix.ui.ProfileHeader
import java.util.UUID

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
    val query = remember { mutableStateOf("") }
    val found = remember { mutableStateOf(emptyList<User>()) }
    // The top bar's refresh and the owner's menu (ShoppingListScaffoldContent): rename opens its dialog, the delete chip asks to confirm.
    val menu = remember { mutableStateOf(false) }
    val deleting = remember { mutableStateOf(false) }
    val renaming = remember { mutableStateOf(false) }
    ProfileHeader(title = list?.title.orEmpty(), onBack = onBack, showBackButton = true,
        actions = { Row { ShoppingListScaffoldContent(viewModel, id, list, uiState, menu, deleting, renaming) } }) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            state.value.error?.let { item { Text(it) } }
            // While the list is read, ShoppingListStatusContent says so; an id no list has yet gets the create form alone.
            if (list == null && (state.value.loading || state.value.listLoading)) item { with(ShoppingListStatusContent(uiState, 1)) { Unit.invoke() } }
            if (list == null) {
                item { OutlinedTextField(title.value, { title.value = it }, label = ListScreenLambdas.listNameLabel) }
                item { Button({ viewModel.runAction { createListCoroutine(title.value, viewModel, id) { viewModel.refreshList(id) } } }) { Text("Create list") } }
                return@LazyColumn
            }
            item { ShoppingListItemContent(list, viewModel, adding, uiState, showMembers) }
            if (state.value.items.isEmpty()) item(content = ListScreenLambdas.noItemsItem)
            ShoppingItemListEntry(state.value.items, viewModel, editing, name, quantity)
            item(content = ListScreenLambdas.membersHintItem)
            // Sharing (ShareShoppingListContinuation): the owner finds people by GaGa name or ID, adds or removes them.
            if (!showMembers.value || list.ownerId != viewModel.currentUserId()) return@LazyColumn
            item { Text("Members see every item. Your Money Book and debts remain private.") }
            items(state.value.members.filter { it.id != list.ownerId }, key = { "m" + it.id }) { user ->
                ListItem(headlineContent = { Text(user.displayName()) }, trailingContent = {
                    TextButton({ viewModel.runAction { shareShoppingListContinuation(viewModel, id, user, true) {} } }) { Text("Remove") }
                })
            }
            item { OutlinedTextField(query.value, { query.value = it }, label = { Text("Search GaGa name or ID") }) }
            item { TextButton({ viewModel.runAction { found.value = viewModel.searchUsers(query.value) } }) { Text("Search") } }
            items(found.value.filter { it.id !in list.memberIds && it.id != list.ownerId }, key = { "f" + it.id }) { user ->
                TextButton({ viewModel.runAction { shareShoppingListContinuation(viewModel, id, user, false) { found.value = emptyList() } } }) {
                    Text("Share with ${user.displayName()}")
                }
            }
        }
    }
    LaunchedEffect(renaming.value) { if (renaming.value) title.value = list?.title.orEmpty() }
    if (renaming.value) AlertDialog(
        onDismissRequest = { renaming.value = false },
        confirmButton = { TextButton({ viewModel.renameList(id, title.value) { renaming.value = false } }, enabled = title.value.isNotBlank(), content = ListScreenLambdas.saveText) },
        dismissButton = { TextButton({ renaming.value = false }, content = ListScreenLambdas.cancelRenameText) },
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
    if (!adding.value && editing.value == null) return
    // A new item gets an id once per opening of the dialog; the save closes it (SaveShoppingItemAction's onDone).
    val newId = remember(adding.value) { UUID.randomUUID().toString() }
    @Suppress("UNCHECKED_CAST")
    val save = ShoppingItemEditor(editing.value, viewModel, newId, name, quantity, id, adding, editing, uiState) as (Composer, Int) -> Unit
    AlertDialog(
        onDismissRequest = { adding.value = false; editing.value = null },
        confirmButton = { save(currentComposer, 0) },
        dismissButton = { TextButton({ adding.value = false; editing.value = null }, content = ListScreenLambdas.cancelItemText) },
        text = {
            Column {
                OutlinedTextField(name.value, { name.value = it }, label = ListScreenLambdas.itemLabel)
                OutlinedTextField(quantity.value, { quantity.value = it }, label = ListScreenLambdas.quantityLabel)
            }
        },
    )
}
