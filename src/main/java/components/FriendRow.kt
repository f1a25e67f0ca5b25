package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.solronix.ui.FriendRequestCard

/** A person's row in the order FriendRowContent and UserRowContent pass it: name, modifier, handle, avatar, actions, tap. */
@Composable
fun FriendRow(name: String, modifier: Modifier?, handle: String?, avatar: @Composable () -> Unit, actions: @Composable () -> Unit, onClick: () -> Unit) =
    FriendRequestCard(name, modifier, handle, avatar, actions, onClick)

/** The same row with a friend's accept and decline icons, drawn by a direct call (a composable class is no composable lambda). */
@Composable
fun FriendRow(name: String, modifier: Modifier?, handle: String?, avatar: @Composable () -> Unit, actions: app.solronix.friends.FriendActionsContent,
    onClick: () -> Unit) = FriendRow(name, modifier, handle, avatar, { actions() }, onClick)

/** The same with FriendsScreenContent's compiled avatar (kind 2), handed the row's composer. */
@Composable
fun FriendRow(name: String, modifier: Modifier?, handle: String?, avatar: app.solronix.ui.FriendsScreenContent,
    actions: app.solronix.friends.FriendActionsContent, onClick: () -> Unit) =
    FriendRow(name, modifier, handle, { avatar.invoke(androidx.compose.runtime.currentComposer, 0) }, { actions() }, onClick)
