/*
 * Holds one fixed lazy-list item, a padded line of body text in the muted surface colour, for a
 * list that has no friends to offer as new members.
 */
package groups

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.window.Dimens

/**
 * As a singleton object, the lambda is built once and the same instance serves every caller.
 */
internal object GroupInfoComposables {

    // Shown in the list when there are no friends to add.
    val NoFriendsItem: @Composable LazyItemScope.() -> Unit =
        {
            Text(
                text = "No friends to add yet. You can add members later.",
                modifier = Modifier.padding(Dimens.contentPadding),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }

}
