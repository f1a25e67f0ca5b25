package app.solronix.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.solronix.core.model.User
import app.solronix.ui.ProfileHeader
import java.util.UUID

/**
 * Route daily/shop/{id}: the shopping list [id] (SelectListContinuation), or a form creating it under that id; the owner
 * renames, removes or shares it; items are added and edited (SaveShoppingItemAction), removed (RemoveItemAction) and checked off
 * (ShoppingItemToggleAction). Written where the first-commit ShoppingListDetailContent can't build yet.
 */
@Composable
fun ShoppingListRoute(id: String, onBack: () -> Unit, viewModel: DailyLifeViewModel = hiltViewModel()) {
    val state = viewModel.state.collectAsStateWithLifecycle()
    // The list and its items are read again every 15 s while the screen is started (shoppingRefresh).
    val owner = LocalLifecycleOwner.current
    LaunchedEffect(id) { shoppingRefresh(owner, viewModel, id) }
    val list = state.value.selectedList
    val title = remember { mutableStateOf("") }
    val name = remember { mutableStateOf("") }
    val quantity = remember { mutableStateOf("") }
    val unused = remember { mutableStateOf("") }
    val query = remember { mutableStateOf("") }
    val found = remember { mutableStateOf(emptyList<User>()) }
    // The item being edited, by id; SaveShoppingItemAction clears it when done.
    val editing = remember { mutableStateOf("") }
    val edited = state.value.items.firstOrNull { it.id == editing.value }
    ProfileHeader(title = list?.title.orEmpty(), onBack = onBack, showBackButton = true) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            state.value.error?.let { item { Text(it) } }
            item { OutlinedTextField(title.value, { title.value = it }, label = { Text("List name") }) }
            if (list != null && list.ownerId == viewModel.currentUserId()) item {
                Row {
                    TextButton({ viewModel.renameList(id, title.value) {} }) { Text("Rename") }
                    TextButton({ viewModel.removeList(id, onBack) }) { Text("Remove list") }
                }
            }
            if (list == null) {
                item { Button({ viewModel.runAction { createListCoroutine(title.value, viewModel, id) { viewModel.refreshList(id) } } }) { Text("Create list") } }
                return@LazyColumn
            }
            items(state.value.items, key = { it.id }) { item ->
                ListItem(headlineContent = { Text(item.name) }, supportingContent = { Text(listOfNotNull(item.quantity, item.note).joinToString(" · ")) },
                    leadingContent = { Checkbox(item.purchased, ShoppingItemToggleAction(viewModel, item)) },
                    trailingContent = {
                        Row {
                            TextButton({ editing.value = item.id; name.value = item.name; quantity.value = item.quantity.orEmpty() }) { Text("Edit") }
                            TextButton({ viewModel.runAction { RemoveItemAction(viewModel, item) {}.run() } }) { Text("Delete") }
                        }
                    })
            }
            item { OutlinedTextField(name.value, { name.value = it }, label = { Text("Item") }) }
            item { OutlinedTextField(quantity.value, { quantity.value = it }, label = { Text("Quantity") }) }
            item {
                Button(SaveShoppingItemAction(edited, viewModel, UUID.randomUUID().toString(), id, unused, editing, name, quantity)) {
                    Text(if (edited == null) "Add item" else "Save item")
                }
            }
            // Sharing (ShareShoppingListContinuation): the owner finds people by GaGa name or ID, adds or removes them.
            if (list.ownerId != viewModel.currentUserId()) return@LazyColumn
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
}
