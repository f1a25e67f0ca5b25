/*
 * Supplies the fixed "Unblock" label for a button's row-scoped content slot.
 */
package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.UnblockButtonContent() {
    Text(text = "Unblock")
}
