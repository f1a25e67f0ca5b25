/*
 * Renders the action-row controls for a shopping list: a refresh button that is disabled while the
 * UI state is busy, and an options menu shown only to the list's owner. The menu's open state, the
 * chip's selection and the dialog request live in MutableState values supplied by the caller, so
 * the caller owns and observes them while this composable only flips them.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.solronix.core.model.ShoppingList
import app.solronix.feature.dailylife.DailyLifeUiState
import app.solronix.feature.dailylife.DailyLifeViewModel

/**
 * 购物清单 Screen 的局部内容。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun RowScope.ShoppingListScaffoldContent(
    viewModel: DailyLifeViewModel,
    listKey: String,
    list: ShoppingList?,
    uiState: MutableState<DailyLifeUiState>,
    expanded: MutableState<Boolean>,
    checked: MutableState<Boolean>,
    showDialog: MutableState<Boolean>,
) {
                // Refresh is keyed by listKey rather than by list, so this button appears even
                // when list is null.
                IconButton(
                    onClick = { viewModel.refreshList(listKey) },
                    enabled = !uiState.value.busy,
                ) {
                    ListScreenLambdas.refreshListIcon()
                }
                // A null list gives a null ownerId, so the menu then appears only if
                // currentOwnerId() also returns null.
                if (list?.ownerId == viewModel.currentOwnerId()) {
                    Box(modifier = Modifier) {
                        IconButton(onClick = { expanded.value = true }) {
                            ListScreenLambdas.listOptionsIcon()
                        }
                        DropdownMenu(
                            expanded = expanded.value,
                            onDismissRequest = { expanded.value = false },
                        ) {
                            ListScreenLambdas.chinaDirectCard()
                            // Choosing this item both closes the menu and sets showDialog; showing
                            // the dialog itself is left to the caller.
                            DropdownMenuItem(
                                text = { ListScreenLambdas.chinaDirectCard() },
                                onClick = {
                                    expanded.value = false
                                    showDialog.value = true
                                },
                            )
                            // The chip toggles checked in place and leaves the menu open.
                            FilterChip(
                                selected = checked.value,
                                onClick = { checked.value = !checked.value },
                                label = { ListScreenLambdas.closeButton() },
                                modifier = Modifier.padding(end = 8.dp),
                            )
                        }
                    }
                }
}
