package app.solronix.friends

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The favourite item's label in a friend's menu: [selected] is whether the friend is a favourite now. */
class SelectionMenuText(val selected: Boolean) {
    @Composable
    operator fun invoke() = Text(if (selected) "Remove favorite" else "Add favorite")
}

/** The favourite item's star: filled for a favourite. */
class SelectionMenuIcon(val selected: Boolean) {
    @Composable
    operator fun invoke() = Icon(if (selected) Icons.Filled.Star else Icons.Filled.StarBorder, null)
}
