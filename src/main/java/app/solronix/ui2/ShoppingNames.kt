package app.solronix.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.ListItem
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.solronix.core.model.ShoppingItem
import app.solronix.core.network.dto.UserRow

// The name SelectListContinuation calls a member's picture by.
val UserRow.role: String? get() = avatarUrl

// The name ShoppingItemListEntry gives the daily-life view model.
typealias DailyViewModel = DailyLifeViewModel

// ShoppingListStatusContent's "still loading" flag: the open list is being read.
val DailyUiState.hasMembers: Boolean get() = listLoading

/** ShoppingItemEditor's save label (a composable lambda's body, as its Java caller hands it on): Save, or Saving… while an action runs. */
class SaveButtonLabel(private val uiState: MutableState<DailyUiState>, private val kind: Int) : (RowScope, Composer, Int) -> Unit {
    private val savingText: @Composable RowScope.() -> Unit = { Text("Saving…") }

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        ((if (uiState.value.busy) savingText else ListScreenLambdas.saveText) as ComposableLambda).invoke(scope, composer, changed)
    }
}

/**
 * ShoppingItemListEntry's card: [editItem] is the item the editor changes, whose name and quantity are put in the editor's
 * fields when its Edit item is picked; its Remove item asks before the item goes (RemoveItemAction).
 */
@Composable
internal fun ShoppingItemCard(item: ShoppingItem, viewModel: DailyLifeViewModel, editItem: MutableState<ShoppingItem?>, menuOpen: MutableState<Boolean>,
    name: MutableState<String>, quantity: MutableState<String>) {
    val state = viewModel.state.collectAsStateWithLifecycle()
    val removing = remember { mutableStateOf<ShoppingItem?>(null) }
    ShoppingItemCard(item, viewModel, state, menuOpen, editItem, removing)
    LaunchedEffect(editItem.value) { if (editItem.value == item) { name.value = item.name; quantity.value = item.quantity.orEmpty() } }
    if (removing.value == null) return
    AlertDialog(
        onDismissRequest = { removing.value = null },
        confirmButton = { TextButton({ removing.value = null; viewModel.runAction { RemoveItemAction(viewModel, item) {}.run() } }, content = ListScreenLambdas.removeErrorText) },
        // Cancel is the first-commit UserListContent (ResetFlagsAction kind 1: the menu stays closed, the item is kept; off while loading).
        dismissButton = UserListContent(menuOpen, removing, remember { mutableStateOf(state.value) }.apply { value = state.value }) as @Composable () -> Unit,
        title = ListScreenLambdas.removeItemMenuText,
        text = { Text(item.name) },
    )
}

// ShoppingListScaffoldContent's owner menu: its item opens the rename dialog, its chip the delete confirmation.
val ListScreenLambdas.chinaDirectCard: @Composable () -> Unit get() = renameListMenuText
val ListScreenLambdas.closeButton: @Composable () -> Unit get() = deleteListMenuText

// The action ShoppingListItemContent2 opens a list with: OpenDailyShopAction (route daily/shop/{id}).
typealias OpenShoppingListAction = OpenDailyShopAction

/** The facade ShoppingListItemContent2 calls its row from. */
object AddButtonLabelKt {
    private val row: @Composable (String, String, () -> Unit) -> Unit = { title, subtitle, onClick ->
        ListItem(headlineContent = { Text(title) }, supportingContent = { Text(subtitle) }, modifier = Modifier.clickable(onClick = onClick))
    }

    /** A shopping list's row on the hub: its title and members line; a tap opens it. */
    fun ShoppingListRow(title: String, subtitle: String, onClick: () -> Unit, composer: Composer, changed: Int) {
        (row as ComposableLambda).invoke(title, subtitle, onClick, composer, changed)
    }
}

// DailyLifeListContent's placeholder and last row: the in-build "No items yet" row and the members hint.
val ListScreenLambdas.noItems: @Composable LazyItemScope.() -> Unit get() = noItemsItem
val ListScreenLambdas.footer: @Composable LazyItemScope.() -> Unit get() = membersHintItem

/** DailyLifeListContent's row when no list shows: while the list is read, ShoppingListStatusContent says so. */
@Composable
internal fun MissingListItem(itemsState: MutableState<DailyUiState>) {
    if (itemsState.value.loading || itemsState.value.listLoading) with(ShoppingListStatusContent(itemsState, 1)) { Unit.invoke() }
}

/** DailyLifeListContent's card for one item: its menu is [expanded]; the item it edits is its own. */
@Composable
internal fun ShoppingItemListEntry(item: ShoppingItem, viewModel: DailyLifeViewModel, itemsState: MutableState<DailyUiState>, quantity: MutableState<String>, expanded: MutableState<Boolean>) =
    Card { ShoppingItemCard(item, viewModel, remember { mutableStateOf<ShoppingItem?>(null) }, expanded, remember { mutableStateOf("") }, quantity) }
