/*
 * Shows a progress spinner tinted for text on the primary colour while isApplying is true,
 * otherwise the "Apply edits" label. The caller must pass the same MutableState it toggles, so the
 * content switches when that value changes.
 */
package app.chat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private fun ApplyEditsButtonContent(
    isApplying: MutableState<Boolean>,
): @Composable RowScope.() -> Unit = {
    if (isApplying.value) {
        // The 16 dp padding sits around the spinner inside the row, so the button keeps some size
        // while the label is hidden.
        CircularProgressIndicator(
            modifier = Modifier.padding(16.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            strokeWidth = 2.dp
        )
    } else {
        Text("Apply edits")
    }
}
