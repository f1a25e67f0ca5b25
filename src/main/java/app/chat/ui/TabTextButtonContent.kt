/*
 * Tab label whose color marks the selected tab: primary when index equals selectedIndex, otherwise
 * onSurfaceVariant. It reads selectedIndex during composition, so the label recomposes whenever
 * the selection changes.
 */
package app.chat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

private class TabTextButtonContent(private val item: CallSessionActions, private val index: Int, private val selectedIndex: MutableState<Int>) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(item.title, color = if (index == selectedIndex.value) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
    }
}
