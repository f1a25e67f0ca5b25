/*
 * Renders the user at a given index as a clickable list row with name, handle and avatar.
 */
package app.chat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.solronix.core.model.User
import app.solronix.ui.drawAvatar
import app.chat.ui.userHandleContent as SubtitleContent
import app.chat.ui.userNameContent as ProfileContent

@Composable
fun LazyItemScope.UserListItem(
    onClick: (User) -> Unit,
    users: List<User>,
    index: Int,
) {
    // The index must lie within users, or this throws.
    val user = users[index]
    // The click lambda is remembered per callback and user, so recomposition reuses it until
    // either changes.
    val modifier = Modifier.clickable(onClick = remember(onClick, user) { { onClick(user) } })
    ListItem(
        headlineContent = { ProfileContent(user) },
        modifier = modifier,
        supportingContent = { SubtitleContent(user) },
        leadingContent = { drawAvatar(user.avatarUrl, user.displayName()) },
    )
}
