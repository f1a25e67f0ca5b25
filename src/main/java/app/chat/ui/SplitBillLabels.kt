/*
 * Holds fixed composable text slots for a split-bill form. Three are plain titles or labels, and
 * two are RowScope button contents, each rendering one Text.
 */
package app.chat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object SplitBillLabels {
    val splitBillTitle: @Composable () -> Unit = { Text("Split bill") }
    val whatForTitle: @Composable () -> Unit = { Text("What was this for?") }
    val totalAmountLabel: @Composable () -> Unit = { Text("Total amount") }
    val createSplitButton: @Composable RowScope.() -> Unit = { Text("Create split") }
    val cancelButton: @Composable RowScope.() -> Unit = { Text("Cancel") }
}
