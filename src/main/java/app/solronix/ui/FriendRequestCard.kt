package app.solronix.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A person's row: avatar, name, a line under it, actions at the end and a tap (FriendRequestContent, ItemContent; components.FriendRow). */
@Composable
fun FriendRequestCard(
    name: String,
    modifier: Modifier? = null,
    subtitle: String?,
    avatar: @Composable () -> Unit,
    actions: @Composable () -> Unit,
    onClick: () -> Any?,
) = SettingsListItem(name, modifier ?: Modifier, subtitle, leading = avatar, trailing = actions, onClick = { onClick() })
