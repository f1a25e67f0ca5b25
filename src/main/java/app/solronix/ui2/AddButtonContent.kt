/*
 * Renders a button label: "Add " joined with the text that CategoryLabels.labelMap gives for the
 * key passed in.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class AddButtonContent(
    private val label: String,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text("Add " + CategoryLabels.labelMap[label])
    }
}
