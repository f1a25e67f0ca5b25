/*
 * Renders a save button's label in a RowScope, showing "Saving…" while saving is true and "Done"
 * otherwise.
 */
package app.contacts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class SaveButtonLabel(
    val saving: Boolean,
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(thiz: RowScope) {
        Text(if (saving) "Saving…" else "Done")
    }
}
