/*
 * Shows blocked users in a full-size lazy column whose items come from blockedUserItems with the
 * view model.
 */
package app.settings

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.solronix.core.model.User

@Composable fun UserListContent(viewModel: BlockedUsersViewModel, users: List<User>) {
    LazyColumn(Modifier.fillMaxSize()) {
        blockedUserItems(users, viewModel)
    }
}
