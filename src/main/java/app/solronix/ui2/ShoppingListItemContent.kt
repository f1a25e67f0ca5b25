/*
 * Renders a row of buttons for a shopping list. One toggles an add-item dialog. For the list's
 * owner, another toggles a members sheet. Both buttons are disabled while the shared state reports
 * busy.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.solronix.core.model.ShoppingList

/**
 * Action buttons for a shopping list; the second one is shown only when the list's owner is the current user.
 */
@Composable
internal fun LazyItemScope.ShoppingListItemContent(
    shoppingList: ShoppingList,
    viewModel: DailyLifeViewModel,
    isDialogOpen: MutableState<Boolean>,
    uiState: MutableState<DailyUiState>,
    isSheetOpen: MutableState<Boolean>
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each click flips the flag, so a second press closes an open dialog.
        Button(
            onClick = { isDialogOpen.value = !isDialogOpen.value },
            enabled = !uiState.value.busy
        ) {
            // The label comes from ListScreenLambdas, called with this button's content scope.
            ListScreenLambdas.addItemText(this)
        }
        // Checked on each recomposition against viewModel.currentUserId().
        if (shoppingList.ownerId == viewModel.currentUserId()) {
            // Reading uiState.value during composition means a change to busy recomposes and
            // updates both buttons together.
            Button(
                onClick = { isSheetOpen.value = !isSheetOpen.value },
                enabled = !uiState.value.busy
            ) {
                ListScreenLambdas.membersText(this)
            }
        }
    }
}
