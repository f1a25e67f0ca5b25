/*
 * Chooses one or two columns from the available width and font scale and groups the items into
 * rows of that size. It then passes the rows to HomeListContent, which fills a padded, spaced
 * LazyColumn.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

@Composable
fun ResponsiveList(
    items: ArrayList<HomeListItem>,
    expanded: MutableState<Boolean>,
    query: MutableState<String>,
    compact: Boolean,
    uiState: DailyUiState,
    onRefresh: () -> Unit,
    onItemSelect: (String) -> Unit,
    isValid: (String) -> Boolean,
    flags: Int,
) {
    BoxWithConstraints {
        // Two columns only on wide layouts without enlarged font scale
        val columns = if (maxWidth.value >= 340f && LocalDensity.current.fontScale <= 1.25f) 2 else 1
        // The last row can be shorter: 5 items in 2 columns give rows of 2, 2 and 1. An empty list
        // gives no rows.
        val visible = ArrayList(items.chunked(columns))
        LazyColumn(
            Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            content = HomeListContent(compact, uiState, items, visible, isValid, expanded, query, onRefresh, columns, onItemSelect, flags),
        )
    }
}
