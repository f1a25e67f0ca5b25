/*
 * Draws one grid cell for the string at a given index. The cell is a 40dp-high circular clickable
 * box, and the text inside is 22sp. A click hands that string and the callback to ItemClick.
 */
package app.chat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class ItemRowContent(
    private val onItemClick: (String) -> Unit,
    private val items: List<String>,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // The index comes from the grid, and it must be within the bounds of items, or this lookup
        // throws.
        val item = items[index]
        Box(
            modifier = Modifier
                .height(40.dp)
                .clip(CircleShape)
                .clickable(onClick = remember(onItemClick, item) { ItemClick(item, onItemClick) }),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = item,
                fontSize = 22.sp,
            )
        }
    }
}
