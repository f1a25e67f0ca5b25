/*
 * Shows the placeholder row for an empty notification list, with wording that depends on the
 * filter held in the shared state.
 */
package app.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.EmptyNotificationsItem(
    filter: MutableState<String>,
) {
    // Only the exact value "Unread" gets the caught-up text; every other filter gets the category
    // text.
    Text(
        text = if (filter.value == "Unread") "You're all caught up" else "No notifications in this category",
        modifier = Modifier.padding(16.dp)
    )
}
