/*
 * Renders one lazy-list row that shows the given title unchanged in the theme's titleSmall style,
 * with 8dp padding on every side and no line limit or ellipsis.
 */
package app.chat.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Lazy-list item that shows [title]. */
class TextItemContent(val title: String) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Text(
            text = title,
            modifier = Modifier.padding(8.dp),
            style = MaterialTheme.typography.titleSmall,
        )
    }
}
