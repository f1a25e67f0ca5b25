/*
 * Builds a lazy-list item lambda that renders one Button per index of labels. Each button reads
 * its label by index, so index must be within labels. Its content and click handler come from
 * AttachTabLabel and AttachTabClick.
 */
package app.chat.ui

import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

internal fun AttachTabContent(
    labels: List<String>,
    labelColors: Map<String, Int>,
    selectedTab: CoroutineScope,
    tabState: LazyListState,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val label = labels[index]
    Button(
        onClick = remember(labelColors, label, selectedTab, tabState) {
            // Keyed on all four inputs, the click lambda is rebuilt only when one of them changes,
            // not on every recomposition.
            AttachTabClick(labelColors, selectedTab, label, tabState)
        },
        modifier = Modifier.sizeIn(minWidth = 48.dp, minHeight = 48.dp),
        content = AttachTabLabel(label)
    )
}
