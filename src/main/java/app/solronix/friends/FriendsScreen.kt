/*
 * Draws the friends list and forwards shareProfile under another name. FriendList renders each
 * Friend as a SettingsListItem inside a LazyColumn. Tapping the row body opens the profile by user
 * id through the route handler. The trailing icons hand the whole Friend to onOpen for chat or to
 * onSelect for options. The subtitle shows Online before the @username; a friend with neither gets
 * no subtitle.
 */
package app.solronix.friends

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import app.solronix.core.model.Friend
import app.solronix.navigation.ProfileRouteHandler
import app.solronix.ui.SettingsListItem
import app.solronix.ui.drawAvatar
import kotlinx.coroutines.CoroutineScope

/** Shares the profile link (DiscoverScreenKt's shareProfile). */
fun handleProfileLink(snackbarHostState: SnackbarHostState, uiState: State<DiscoverUiState>, context: Context, scope: CoroutineScope) =
    shareProfile(snackbarHostState, uiState, context, scope)

/** Friends as rows: a tap opens the profile; favourites ([favoriteIds]) carry a star; chat and options per row. */
@Composable
fun FriendList(friends: List<Friend>, onOpen: (Friend) -> Unit, onSelect: (Friend) -> Unit, openProfile: ProfileRouteHandler, favoriteIds: Set<String>) =
    LazyColumn {
        // Keying by user id keeps each row's state with its friend when the list reorders. Two
        // entries with the same id would make LazyColumn throw.
        items(friends, key = { it.user.id }) { friend ->
            SettingsListItem(friend.user.displayName(), subtitle = if (friend.isOnline) "Online" else friend.user.username?.let { "@$it" },
                leading = { drawAvatar(friend.user.avatarUrl, friend.user.displayName()) },
                trailing = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The star is drawn only for ids in favoriteIds; ids in that set with no
                        // matching friend have no effect.
                        if (friend.user.id in favoriteIds) Icon(Icons.Filled.Star, "Favorite")
                        // The chat and options icons take their content from PeopleComposables.
                        // Each passes the whole Friend, unlike the row click, which passes only
                        // the id.
                        IconButton({ onOpen(friend) }, content = PeopleComposables.ChatTopBar)
                        IconButton({ onSelect(friend) }, content = PeopleComposables.FriendOptionsTopBar)
                    }
                },
                onClick = { openProfile(friend.user.id) })
        }
    }
