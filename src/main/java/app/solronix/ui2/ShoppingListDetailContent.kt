/*
 * Renders a list's sharing panel: current members with a remove button for all but the owner, a
 * search bar, candidate users not yet on the list, and a confirmation for the one picked. The
 * state holders belong to the caller and are read here, so changes recompose the panel; buttons
 * that change the list are disabled while uiState is busy.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.ui.ActionDispatcher2
import app.chat.ui.RoutedAction
import app.chat.ui.TextButtonContent
import app.solronix.core.model.ShoppingList
import app.solronix.core.model.User
import app.solronix.ui.SearchBar

@Composable
internal fun ShoppingListDetailContent(
    searchQueryState: MutableState<String>,
    uiState: MutableState<DailyUiState>,
    shoppingList: ShoppingList?,
    viewModel: DailyLifeViewModel,
    listId: String,
    infoMessageState: MutableState<String?>,
    usersState: MutableState<List<User>>,
    selectedUserState: MutableState<User?>,
) {
    // Caps the width at 400dp and scrolls vertically, because the member and candidate rows are
    // built eagerly with forEach rather than lazily.
    Column(
        modifier = Modifier.widthIn(max = 400.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val searchQuery by searchQueryState
        val infoMessage by infoMessageState
        val users by usersState
        val selectedUser by selectedUserState

        Text("Members see every item. Your Money Book and debts remain private.")

        uiState.value.members.forEach { user ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    user.displayName(),
                    modifier = Modifier.weight(1f),
                )
                // The owner gets no remove button; with a null shoppingList every member, owner
                // included, gets one, because the id is then compared with null.
                if (user.id != shoppingList?.ownerId) {
                    // The click runs RoutedAction built with kind 1 for this list and user, and
                    // the button is disabled while an action is busy.
                    TextButton(
                        onClick = RoutedAction(
                            viewModel,
                            listId,
                            user,
                            1,
                        ) as () -> Unit,
                        enabled = !uiState.value.busy,
                        content = ListScreenLambdas.removeLinkButton,
                    )
                }
            }
        }

        SearchBar(
            query = searchQuery,
            onQueryChange = { searchQueryState.value = it },
            placeholder = "Search GaGa name or ID",
        )

        // This info message and uiState's error at the bottom are separate channels, both shown in
        // the error color.
        infoMessage?.let {
            Text(
                text = it,
                color = MaterialTheme.colorScheme.error,
            )
        }

        // Candidates are searched users who are neither members nor the owner; for example, users
        // A and B with members [B] and owner C leave only A, and a null list excludes no one as a
        // member.
        users
            .filter { it.id !in (shoppingList?.memberIds ?: emptyList()) && it.id != shoppingList?.ownerId }
            .forEach { user ->
                TextButton(
                    onClick = ActionDispatcher2(
                        6,
                        user,
                        selectedUserState,
                    ) as () -> Unit,
                ) {
                    TextButtonContent(
                        user = user,
                        messageType = 1,
                    )
                }
            }

        // Appears once a candidate is chosen; the confirm button builds SendMessageAction from the
        // selected user plus both the selection and query states.
        selectedUser?.let {
            Text("Share this list with ${it.displayName()}?")
            Button(
                onClick = SendMessageAction(
                    viewModel,
                    listId,
                    it,
                    selectedUserState,
                    searchQueryState,
                ) as () -> Unit,
                enabled = !uiState.value.busy,
                content = ListScreenLambdas.confirmSharingButton,
            )
        }
        uiState.value.error?.let {
            Text(
                text = it,
                color = MaterialTheme.colorScheme.error,
            )
        }
    }
}

/** A member row's Remove and the confirmation's button (the labels ListScreenLambdas holds as removeText, confirmSharingText). */
val ListScreenLambdas.removeLinkButton get() = removeText
val ListScreenLambdas.confirmSharingButton get() = confirmSharingText
