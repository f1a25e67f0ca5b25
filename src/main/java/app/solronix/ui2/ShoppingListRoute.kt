package app.solronix.ui2

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.solronix.ui.ProfileHeader

/**
 * Route daily/shop/{id}: the shopping list [id] (SelectListContinuation) with its items, each checked off as purchased
 * through ShoppingItemToggleAction. Written where the first-commit ShoppingListDetailContent can't build yet.
 */
@Composable
fun ShoppingListRoute(id: String, onBack: () -> Unit, viewModel: DailyLifeViewModel = hiltViewModel()) {
    val state = viewModel.state.collectAsStateWithLifecycle()
    LaunchedEffect(id) { viewModel.selectShoppingList(id) }
    ProfileHeader(title = state.value.selectedList?.title.orEmpty(), onBack = onBack, showBackButton = true) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            state.value.error?.let { item { Text(it) } }
            items(state.value.selectedListItems, key = { it.id }) { item ->
                ListItem(headlineContent = { Text(item.name) }, supportingContent = { Text(listOfNotNull(item.quantity, item.note).joinToString(" · ")) },
                    leadingContent = { Checkbox(item.purchased, ShoppingItemToggleAction(viewModel, item)) })
            }
        }
    }
}
