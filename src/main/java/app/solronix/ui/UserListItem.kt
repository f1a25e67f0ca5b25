package app.solronix.ui

import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * A person's row (UserListItemContent): [title] over [subtitle], with [leading] and [trailing] as the row's
 * slots, composable lambdas in their compiled form (Function2 of composer and flags) as the Java slot classes are.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun UserListItem(title: String, subtitle: String?, leading: Any?, trailing: Any?) = ListItem(
    headlineContent = { Text(title) },
    supportingContent = subtitle?.let { { Text(it) } },
    leadingContent = leading as (@Composable () -> Unit)?,
    trailingContent = trailing as (@Composable () -> Unit)?,
)

/** A friend's row (FriendItemLambda): [headline] over [supportingText] with its slots; a tap on the row runs [onClick]. */
@Composable
fun FriendListItem(headline: String, supportingText: String, leadingContent: @Composable () -> Unit,
    trailingContent: @Composable () -> Unit, onClick: () -> Unit) =
    SettingsListItem(headline, subtitle = supportingText, leading = leadingContent, trailing = trailingContent, onClick = onClick)
